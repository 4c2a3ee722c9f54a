/*
 * After onAttachedToView hands it a video, a main-thread runnable polls that video every half
 * second. While isLoading is set, the first poll that sees a positive duration passes it to
 * setDuration and finishLoading; after that each poll sends position, duration and buffer percent
 * to updateProgress and reports play/pause changes. Visibility runs through visibilityHandler:
 * playing schedules a delayed hide, while pausing, tapping or starting a seek shows the controls.
 * setup runs from every constructor, so getLayoutResource is called before a subclass's own fields
 * are set.
 */
package app.solnefen.android.common.view.videoview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.solnefen.android.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Base of the video controls laid over a {@link VideoView}: inflates the subclass's layout, plays
 * and pauses the video, and while attached polls it to show loading, duration and progress.
 */
public abstract class VideoControls extends RelativeLayout implements VideoControlsCore {

    /**
     * Poll period in milliseconds; the shown time lags playback by at most half a second.
     */
    private static final long PROGRESS_POLL_INTERVAL = 500;

    protected TextView currentTimeTextView;
    protected TextView endTimeTextView;
    protected ImageButton playPauseButton;
    protected ImageButton previousButton;
    protected ImageButton nextButton;
    protected ProgressBar loadingProgressBar;
    protected ViewGroup controlsContainer;
    protected ViewGroup textContainer;

    protected VideoView videoView;

    protected SeekListener seekListener;
    protected SeekListener internalListener = new InternalListener();

    protected Handler visibilityHandler = new Handler(Looper.getMainLooper());
    protected SparseBooleanArray enabledViews = new SparseBooleanArray();

    /**
     * Milliseconds before playing controls hide; hideDelayed overwrites it, so the last delay
     * passed is reused by later taps and seeks.
     */
    protected long hideDelay = 2000;
    protected boolean canViewHide = true;
    protected boolean isLoading = false;
    protected boolean isVisible = true;
    protected boolean hideEmptyTextContainer = true;

    /**
     * The playing state last reported, so updatePlaybackState runs only on a change and does not
     * restart the hide timer every 500 ms.
     */
    private boolean wasPlaying = false;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            // A null video means the controls were detached; returning without reposting ends the
            // polling.
            if (videoView == null) {
                return;
            }

            int duration = videoView.getDuration();
            if (isLoading && duration > 0) {
                setDuration(duration);
                finishLoading();
            }
            if (!isLoading) {
                updateProgress(videoView.getCurrentPosition(), duration, videoView.getBufferPercentage());
                if (videoView.isPlaying() != wasPlaying) {
                    wasPlaying = videoView.isPlaying();
                    updatePlaybackState(wasPlaying);
                }
            }

            // Reposts itself; only removeCallbacks or the null check above end the loop.
            progressHandler.postDelayed(this, PROGRESS_POLL_INTERVAL);
        }
    };

    public VideoControls(Context context) {
        super(context);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    public abstract void setPosition(long position);

    public abstract void updateProgress(long position, long duration, int bufferPercent);

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract void animateVisibility(boolean toVisible);

    protected abstract void updateTextContainerVisibility();

    @Override
    public void onAttachedToView(VideoView videoView) {
        this.videoView = videoView;
        showLoading(true);
        progressHandler.post(progressPoll);
    }

    @Override
    public void onDetachedFromView(VideoView videoView) {
        // The poll is removed before the video is cleared, so no queued run uses the old video.
        progressHandler.removeCallbacks(progressPoll);
        this.videoView = null;
    }

    @Override
    public void show() {
        // Cancels a pending delayed hide, so a hide scheduled earlier cannot undo this show.
        visibilityHandler.removeCallbacksAndMessages(null);
        clearAnimation();
        animateVisibility(true);
    }

    @Override
    public void hide(boolean fromUser) {
        visibilityHandler.removeCallbacksAndMessages(null);
        animateVisibility(false);
    }

    public void hideDelayed(long delay) {
        hideDelay = delay;

        // The delay is stored in every case, but nothing is scheduled for a negative delay, when
        // canViewHide is false, or while loading. Example: hideDelayed(-1) stores -1, so later
        // calls passing hideDelay post nothing.
        if (delay >= 0 && canViewHide && !isLoading) {
            visibilityHandler.postDelayed(() -> animateVisibility(false), delay);
        }
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void updatePlaybackState(boolean playing) {
        playPauseButton.setImageResource(playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);

        // Playing lets the controls fade after hideDelay; pausing keeps them on screen.
        if (playing) {
            hideDelayed(hideDelay);
        } else {
            show();
        }
    }

    /**
     * No-op defaults; a subclass that shows extra views overrides these three.
     */
    public void addExtraView(View view) {
    }

    public void removeExtraView(View view) {
    }

    public List<View> getExtraViews() {
        return new LinkedList<>();
    }

    /**
     * Ids are looked up in the subclass layout; an id the layout lacks leaves its field null.
     */
    protected void retrieveViews() {
        currentTimeTextView = findViewById(R.id.exomedia_controls_current_time);
        endTimeTextView = findViewById(R.id.exomedia_controls_end_time);
        playPauseButton = findViewById(R.id.exomedia_controls_play_pause_btn);
        previousButton = findViewById(R.id.exomedia_controls_previous_btn);
        nextButton = findViewById(R.id.exomedia_controls_next_btn);
        loadingProgressBar = findViewById(R.id.exomedia_controls_video_loading);
        controlsContainer = findViewById(R.id.exomedia_controls_interactive_container);
        textContainer = findViewById(R.id.exomedia_controls_text_container);
    }

    /**
     * The layout must contain the play/pause button, or setting its listener throws a
     * NullPointerException.
     */
    protected void registerListeners() {
        // A tap on the video brings the hidden controls back.
        setOnClickListener(v -> {
            show();
            if (videoView != null && videoView.isPlaying()) {
                hideDelayed(hideDelay);
            }
        });

        playPauseButton.setOnClickListener(v -> {
            if (videoView == null) {
                return;
            }

            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            // Updates the icon and hide timer now instead of waiting for the next poll.
            updatePlaybackState(videoView.isPlaying());
        });
    }

    /**
     * The text container counts as empty when none of its text views shows any text.
     */
    protected boolean isTextContainerEmpty() {
        // Only direct children are checked; text inside a nested group does not count.
        for (int i = 0; i < textContainer.getChildCount(); i++) {
            View child = textContainer.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().length() > 0) {
                return false;
            }
        }

        return true;
    }

    protected void onVisibilityChanged() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both the poll and any pending hide once the view leaves the window.
        progressHandler.removeCallbacks(progressPoll);
        visibilityHandler.removeCallbacksAndMessages(null);
    }

    private void setup(Context context) {
        // Order matters: views exist only after inflation, and the listeners need the retrieved
        // views.
        LayoutInflater.from(context).inflate(getLayoutResource(), this);
        retrieveViews();
        registerListeners();
    }

    /**
     * Seek events from the controls; returning true means the event was handled.
     */
    public interface SeekListener {
        boolean onSeekStarted();

        boolean onSeekEnded(long seekTime);
    }

    /**
     * Pauses the video while the user drags and seeks to where the drag ended, playing on if the
     * video was playing before.
     */
    protected class InternalListener implements SeekListener {

        /**
         * Set only when this drag paused a playing video, so seek end resumes only in that case.
         */
        private boolean pausedForSeek = false;

        @Override
        public boolean onSeekStarted() {
            if (videoView == null) {
                return false;
            }

            if (videoView.isPlaying()) {
                pausedForSeek = true;
                videoView.pause();
            }

            show();
            return true;
        }

        @Override
        public boolean onSeekEnded(long seekTime) {
            if (videoView == null) {
                return false;
            }

            // seekTime is milliseconds cast to int; a value above Integer.MAX_VALUE wraps to a
            // negative position.
            videoView.seekTo((int) seekTime);

            if (pausedForSeek) {
                pausedForSeek = false;
                videoView.start();
                // A video that was paused before the drag stays paused, with the controls shown.
                hideDelayed(hideDelay);
            }

            return true;
        }
    }
}
