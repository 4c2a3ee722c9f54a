// Stand-in for ExoMedia 4's TimeFormatUtil (the library is not served): a playback time in
// milliseconds as "m:ss", or "h:mm:ss" from one hour on.
package com.devbrackets.android.exomedia.util;

import java.util.Locale;

public final class TimeFormatUtil {

    private TimeFormatUtil() {
    }

    public static String formatMs(long milliseconds) {
        // A negative time gives "0:00" in this stub, unlike ExoMedia, which gives "--:--" for an
        // unknown time.
        long seconds = Math.max(0, milliseconds) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
