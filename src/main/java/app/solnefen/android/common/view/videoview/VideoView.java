package app.solnefen.android.common.view.videoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

/**
 * A platform video view that remembers its video URI and tells its controls when they are
 * attached to it or detached from it.
 */
public class VideoView extends android.widget.VideoView {

    private Uri videoUri;
    private VideoControlsCore videoControls;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Kept because the platform view offers no getter for the URI.
        videoUri = uri;
        super.setVideoURI(uri);
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setControls(VideoControlsCore controls) {
        // Old controls are detached first, which stops their polling; passing null only detaches.
        if (videoControls != null) {
            videoControls.onDetachedFromView(this);
        }

        videoControls = controls;

        if (videoControls != null) {
            videoControls.onAttachedToView(this);
        }
    }
}
