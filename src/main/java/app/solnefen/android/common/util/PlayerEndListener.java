/*
 * Receives a flag telling whether playback has ended.
 */
package app.solnefen.android.common.util;

public interface PlayerEndListener {
    void playEnded(boolean ended);
}
