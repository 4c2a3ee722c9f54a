/*
 * Plays and pauses one VideoView for MainActivity's start and stop listener: start plays the given
 * URI, and stop pauses it. With a null view both calls do nothing.
 */
package app.solnefen.android.common.listener;

import android.net.Uri;
import android.widget.VideoView;

import app.solnefen.android.MainActivity;

public class OnStartAndStopListenerImpl implements MainActivity.OnStartAndStopListener {
    private VideoView videoView;
    private Uri uri;

    public OnStartAndStopListenerImpl(VideoView videoView, Uri uri) {
        this.videoView = videoView;
        this.uri = uri;
    }

    @Override
    public void start() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }

            // Because the URI is set again on each start, playback begins at the start of the
            // video rather than where stop paused it.
            videoView.setVideoURI(uri);
            videoView.start();
        }
    }

    @Override
    public void stop() {
        if (videoView != null) {
            videoView.pause();
        }
    }
}
