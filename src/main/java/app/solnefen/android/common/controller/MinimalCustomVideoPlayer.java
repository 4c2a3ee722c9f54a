/*
 * Hosts a minimal video controller: a white seek bar, a container for extra views, and a
 * visualizer time bar, built on a shared controls base class. Playback progress comes in through
 * setDuration, setPosition and updateProgress, which move the seek bar and push a played fraction
 * to the visualizer. User drags reach the nested seek bar listener, which forwards seek start and
 * end to the listeners. It also fires a one-time done callback once the user drags past 80% of the
 * duration. Loading state gates which controls are enabled, animated and auto-hidden, and the
 * shared userInteracting flag stops progress updates and auto-hide during a drag.
 */
package app.solnefen.android.common.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.solnefen.android.R;
import app.solnefen.android.common.view.PlayerVisualizerViewTimeBar;
import app.solnefen.android.common.view.videoview.VideoControls;

import com.devbrackets.android.exomedia.ui.animation.BottomViewHideShowAnimation;
import com.devbrackets.android.exomedia.ui.animation.TopViewHideShowAnimation;
import com.devbrackets.android.exomedia.util.TimeFormatUtil;

import java.util.LinkedList;
import java.util.List;

public class MinimalCustomVideoPlayer extends VideoControls {
    protected SeekBar seekBar;
    protected LinearLayout extraViewsContainer;
    protected PlayerVisualizerViewTimeBar playerVisualizerViewTimeBar;

    public MinimalCustomVideoPlayer(Context context) {
        super(context);
    }

    public MinimalCustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinimalCustomVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MinimalCustomVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setPosition(long position) {
        currentTimeTextView.setText(TimeFormatUtil.formatMs(position));
        seekBar.setProgress((int) position);
        // The visualizer gets the same percent that onProgressChanged pushes, which setProgress
        // fires only when the progress changed.
        playerVisualizerViewTimeBar.updatePlayerPercent((float) position / duration);
    }

    /**
     * Duration in milliseconds, used as the denominator for every played-fraction calculation; it
     * changes only when setDuration sees a value different from the seek bar's current maximum.
     */
    private long duration;

    /**
     * Skips the update when the seek bar maximum already equals the duration, so repeated calls
     * with the same value leave the text and maximum untouched.
     */
    @Override
    public void setDuration(long duration) {
        if (duration != seekBar.getMax()) {
            this.duration = duration;
            endTimeTextView.setText(TimeFormatUtil.formatMs(duration));
            seekBar.setMax((int) duration);
        }
    }

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress leaves
     * the thumb alone and hideDelayed schedules nothing, so the drag position is not overwritten.
     */
    protected boolean userInteracting = false;

    /**
     * The buffered amount is scaled to the seek bar's maximum: with a maximum of 200000 and
     * bufferPercent 25, the secondary progress becomes 200000 * 0.25 = 50000.
     */
    @Override
    public void updateProgress(long position, long duration, int bufferPercent) {
        if (!userInteracting) {
            seekBar.setSecondaryProgress((int) (seekBar.getMax() * (bufferPercent / 100f)));
            seekBar.setProgress((int) position);
            currentTimeTextView.setText(TimeFormatUtil.formatMs(position));
        }
    }


    /**
     * The seek bar starts invisible and only appears in finishLoading; SRC_IN tints both the track
     * and the thumb solid white.
     */
    @Override
    protected void retrieveViews() {
        super.retrieveViews();

        seekBar = findViewById(R.id.exomedia_controls_video_seek);
        seekBar.setVisibility(INVISIBLE);
        seekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        extraViewsContainer = findViewById(R.id.exomedia_controls_extra_container);
        playerVisualizerViewTimeBar = findViewById(R.id.exomedia_controls_video_visualization);
    }

    /**
     * Depends on retrieveViews having already assigned seekBar, since the listener is attached to
     * that field.
     */
    @Override
    protected void registerListeners() {
        super.registerListeners();

        seekBar.setOnSeekBarChangeListener(new SeekBarChanged());
    }

    @Override
    public void addExtraView(View view) {
        extraViewsContainer.addView(view);
    }

    @Override
    public void removeExtraView(View view) {
        extraViewsContainer.removeView(view);
    }

    /**
     * Returns a new list of the container's children in layout order, or the base class result
     * when the container has no children.
     */
    @Override
    public List<View> getExtraViews() {
        int childCount = extraViewsContainer.getChildCount();
        if (childCount <= 0) {
            return super.getExtraViews();
        }

        List<View> views = new LinkedList<>();
        for (int i = 0; i < childCount; i++) {
            views.add(extraViewsContainer.getChildAt(i));
        }

        return views;
    }

    /**
     * A negative delay only records hideDelay and schedules no hide; a hide is also skipped while
     * loading, while the user is dragging, or when hiding is disabled.
     */
    @Override
    public void hideDelayed(long delay) {
        hideDelay = delay;

        if (delay >= 0 && canViewHide && !isLoading && !userInteracting) {
            visibilityHandler.postDelayed(() -> animateVisibility(false), delay);
        }
    }

    /**
     * Does nothing if the controls are already in the requested state. The text container is
     * animated unless it is empty and empty text containers are hidden, and the bottom controls
     * are left alone while loading.
     */
    @Override
    protected void animateVisibility(boolean toVisible) {
        if (isVisible == toVisible) {
            return;
        }

        if (!hideEmptyTextContainer || !isTextContainerEmpty()) {
            textContainer.startAnimation(new TopViewHideShowAnimation(textContainer, toVisible, 300));
        }

        if (!isLoading) {
            controlsContainer.startAnimation(new BottomViewHideShowAnimation(controlsContainer, toVisible, 300));
        }

        isVisible = toVisible;
        onVisibilityChanged();
    }

    /**
     * Acts only while the controls are shown, and clears any running animation first so a new hide
     * or show replaces it rather than overlapping it.
     */
    @Override
    protected void updateTextContainerVisibility() {
        if (!isVisible) {
            return;
        }

        boolean containerEmpty = isTextContainerEmpty();
        if (hideEmptyTextContainer && containerEmpty && textContainer.getVisibility() == View.VISIBLE) {
            textContainer.clearAnimation();
            textContainer.startAnimation(new TopViewHideShowAnimation(textContainer, false, 300));
        } else if ((!hideEmptyTextContainer || !containerEmpty) && textContainer.getVisibility() != View.VISIBLE) {
            textContainer.clearAnimation();
            textContainer.startAnimation(new TopViewHideShowAnimation(textContainer, true, 300));
        }
    }

    /**
     * On the first load the buttons stay enabled; later loads disable play/pause, previous and
     * next until finishLoading turns them back on.
     */
    @Override
    public void showLoading(boolean initialLoad) {
        isLoading = true;
        loadingProgressBar.setVisibility(View.VISIBLE);

        if (!initialLoad) {
            playPauseButton.setEnabled(false);
            previousButton.setEnabled(false);
            nextButton.setEnabled(false);
        }

        show();
    }

    @Override
    public void finishLoading() {
        isLoading = false;
        loadingProgressBar.setVisibility(View.INVISIBLE); // use invisible instead of gone so it uses the
        // previously set space.
        controlsContainer.setVisibility(VISIBLE);
        seekBar.setVisibility(VISIBLE);

        // Previous and next return to their recorded enabled state, defaulting to enabled when
        // none was recorded.
        playPauseButton.setEnabled(true);
        previousButton.setEnabled(enabledViews.get(R.id.exomedia_controls_previous_btn, true));
        nextButton.setEnabled(enabledViews.get(R.id.exomedia_controls_next_btn, true));

        // The visualizer is fed the bytes of the video URI string each time loading finishes with
        // a video view attached.
        if (videoView != null)
            playerVisualizerViewTimeBar.updateVisualizer(videoView.getVideoUri().toString().getBytes());

        updatePlaybackState(videoView != null && videoView.isPlaying());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.minimal_media_player_layout_1;
    }

    /**
     * A new instance is created on each registerListeners call, so the seek position and done flag
     * start fresh with each one.
     */
    protected class SeekBarChanged implements SeekBar.OnSeekBarChangeListener {

        /**
         * Last position in milliseconds chosen by the user's drag, passed to the seek-ended
         * callbacks.
         */
        private long seekToTime;


        /**
         * Makes the done callback fire at most once for this listener instance.
         */
        private boolean doneIsCalled = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic changes too, so the visualizer follows playback as well as
            // dragging.
            playerVisualizerViewTimeBar.updatePlayerPercent((float) progress / duration);

            if (!fromUser) {
                //We're not interested in programmatically generated changes to
                // the progress
                return;
            }

            // The threshold is strictly greater than 80%: with a duration of 60000, progress 48000
            // gives exactly 0.8 and does not fire, while 48001 does; onDone must be set before
            // this point is reached.
            if (!doneIsCalled && (float) progress / duration > .8f) {

                onDone.done();
                doneIsCalled = true;
            }


            seekToTime = progress;

            if (currentTimeTextView != null) {
                currentTimeTextView.setText(TimeFormatUtil.formatMs(seekToTime));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Notify the listener to allow custom event handling
            userInteracting = true;
            // The external seek listener gets the first chance; the internal listener handles the
            // start only when there is no external listener or it returns false.
            if (seekListener == null || !seekListener.onSeekStarted()) {
                internalListener.onSeekStarted();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Clearing the flag lets updateProgress and hideDelayed resume before the seek is
            // reported.
            userInteracting = false;
            // Notify the listener to allow custom event handling
            if (seekListener == null || !seekListener.onSeekEnded(seekToTime)) {
                internalListener.onSeekEnded(seekToTime);
            }
        }
    }

    /**
     * Callback fired once when the user drags past 80% of the duration.
     */
    public interface OnDone {
        void done();
    }

    public OnDone onDone;

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }
}
