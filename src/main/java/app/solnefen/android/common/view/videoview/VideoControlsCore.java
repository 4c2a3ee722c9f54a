/*
 * Contract a VideoView uses to drive its controls: attaching and detaching, visibility, playback
 * state, duration and loading indication.
 */
package app.solnefen.android.common.view.videoview;

public interface VideoControlsCore {

    void onAttachedToView(VideoView view);
    void onDetachedFromView(VideoView view);
    void show();
    void hide(boolean fromUser);
    boolean isVisible();
    void updatePlaybackState(boolean playing);
    void setDuration(long duration);
    void showLoading(boolean delayed);
    void finishLoading();

}
