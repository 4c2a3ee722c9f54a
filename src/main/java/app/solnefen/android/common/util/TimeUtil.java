/*
 * Formats a millisecond count as MM:SS, or as HH:MM:SS when the hour part is nonzero, and returns
 * an empty string for null.
 */
package app.solnefen.android.common.util;

public class TimeUtil {
    public static String toTimeString(Long value) {
        if (value != null) {
            long second, min, hour;
            second = (value / 1000) % 60;
            min = (value / (1000 * 60)) % 60;
            // Hours wrap at 24, so 90,061,000 ms (25 h 1 min 1 s) prints as 01:01:01.
            hour = (value / (1000 * 60 * 60)) % 24;
            if (hour == 0) {
                return String.format("%02d:%02d", min, second);
            } else {
                return String.format("%02d:%02d:%02d", hour, min, second);
            }
        }
        return "";
    }
}
