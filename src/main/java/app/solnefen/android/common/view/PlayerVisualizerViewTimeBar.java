/*
 * Draws a bar histogram from bytes packed with 5-bit sample levels and implements ExoPlayer's
 * TimeBar so the player's controls can drive it. Position and duration from the TimeBar setters
 * become a fraction, then a pixel x (denseness), and onDraw colors each bar by which side of that
 * x it falls on. onLayout caches the size. Nothing is drawn before layout or before
 * updateVisualizer supplies data.
 */
package app.solnefen.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.solnefen.android.R;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Audio histogram view that also acts as a player TimeBar.
 */
public class PlayerVisualizerViewTimeBar extends View implements TimeBar {


    /**
     * Bar area height in dp, which a full-scale level of 31 fills.
     */
    public static final int VISUALIZER_HEIGHT = 28;
    /**
     * Default number of key counts per TimeBar.
     */
    private static final int DEFAULT_INCREMENT_COUNT = 20;
    /**
     * Eight 5-bit samples fit in every five bytes; null until updateVisualizer.
     */
    private byte[] bytes;
    /**
     * Pixel x of the playback position, clamped to [0, width].
     */
    private float denseness;
    /**
     * Uses the inactive color and fills bars at or right of the position.
     */
    private Paint playedStatePainting = new Paint();
    /**
     * Uses the histogram color and fills bars, or parts of bars, left of the position.
     */
    private Paint notPlayedStatePainting = new Paint();
    private int width;
    private int height;
    /**
     * Key step settings kept mutually exclusive by init and the setters: one is active while the
     * other holds -1 or C.TIME_UNSET.
     */
    private int keyCountIncrement;
    private long keyTimeIncrement;
    private long position;
    private long bufferedPosition;
    private long duration;


    public PlayerVisualizerViewTimeBar(Context context) {
        super(context);
        init();
    }

    public PlayerVisualizerViewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        bytes = null;

        // Initialize default TimeBar bindings.
        keyTimeIncrement = C.TIME_UNSET;
        duration = C.TIME_UNSET;
        keyCountIncrement = DEFAULT_INCREMENT_COUNT;

        playedStatePainting.setStrokeWidth(1f);
        playedStatePainting.setAntiAlias(true);
        playedStatePainting.setColor(ContextCompat.getColor(getContext(), R.color.PlayerHistogramInactiveColor));

        notPlayedStatePainting.setStrokeWidth(1f);
        notPlayedStatePainting.setAntiAlias(true);
        notPlayedStatePainting.setColor(ContextCompat.getColor(getContext(), R.color.PlayerHistogramColor));
    }

    public void updateVisualizer(byte[] bytes) {
        this.bytes = bytes;
        invalidate();
    }

    public void updatePlayerPercent(float progress) {
        // Rounds up to whole pixels, so width 300 at progress 0.5 gives 150, and out-of-range
        // fractions are clamped. Before layout width is 0, so the position stays 0 until an update
        // after layout.
        denseness = (int) Math.ceil(width * progress);
        if (denseness < 0) {
            denseness = 0;
        } else if (denseness > width) {
            denseness = width;
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) {
            return;
        }

        if (width == 0) {
            return;
        }

        // Allows one bar per 3 dp, a 2 dp bar plus a 1 dp gap, so at density 2 a 600 px wide view
        // gets 100 bars.
        float totalBarsCount = width / dp(3);
        if (totalBarsCount <= 0.1f) {
            return;
        }

        byte value;

        // At 5 bits per sample, 10 bytes hold 16 samples.
        int samplesCount = (bytes.length * 8 / 5);
        float barCounter = 0;
        int nextBarNum = 0;

        // Centers the bar area vertically.
        int y = (height - dp(VISUALIZER_HEIGHT)) / 2;
        int barNum = 0;
        int lastBarNum;
        int drawBarCount;

        for (int a = 0; a < samplesCount; a++) {
            if (a != nextBarNum) {
                continue;
            }
            // With 16 samples over 100 bars each step adds 0.16, so sample 0 takes seven steps to
            // reach index 1 and draws 7 bars. With 200 samples each step adds 2, so sample 1 is
            // skipped.
            drawBarCount = 0;
            lastBarNum = nextBarNum;
            // barCounter grows by the samples per bar, so the bars fill the width: a sample draws
            // several bars when samples are fewer than bars, and samples are skipped when more.
            while (lastBarNum == nextBarNum) {
                barCounter += samplesCount / totalBarsCount;
                nextBarNum = (int) barCounter;
                drawBarCount++;
            }

            // Each sample is packed as 5 bits and may span two bytes.
            int bitPointer = a * 5;
            int byteNum = bitPointer / 8;
            int byteBitOffset = bitPointer - byteNum * 8;
            int currentByteCount = 8 - byteBitOffset;
            int nextByteRest = 5 - currentByteCount;
            // Reads upward from byteBitOffset, and the mask (2 << (n - 1)) - 1 keeps n = min(5,
            // bits left) bits. For sample 1, bit 5 gives offset 5: three bits come from this byte
            // and two from the next.
            value = (byte) ((bytes[byteNum] >> byteBitOffset) & ((2 << (Math.min(5, currentByteCount) - 1)) - 1));
            if (nextByteRest > 0) {
                // Shifts the bits read so far up, then ORs in the low nextByteRest bits of the
                // following byte.
                value <<= nextByteRest;
                value |= bytes[byteNum + 1] & ((2 << (nextByteRest - 1)) - 1);
            }

            for (int b = 0; b < drawBarCount; b++) {
                float x = barNum * dp(3);
                // Scales the level against 31, the largest 5-bit value, with a floor of 1 dp:
                // level 31 spans the full 28 dp and level 0 still shows 1 dp.
                float startY = y + dp(VISUALIZER_HEIGHT - Math.max(1, VISUALIZER_HEIGHT * value / 31.0f));
                float endX = x + dp(2);
                float bottomY = y + dp(VISUALIZER_HEIGHT);
                // Draw bars that is already played
                if (x < denseness && (x + dp(2) < denseness)){
                    canvas.drawRect(x, startY, endX, bottomY, notPlayedStatePainting);
                }
                // Draw bars that is not yet played
                else{
                    canvas.drawRect(x, startY, endX, bottomY, playedStatePainting);
                    if (x < denseness){
                        canvas.drawRect(x, startY, denseness, bottomY, notPlayedStatePainting);
                    }
                }

                barNum++;
            }
        }
    }

    /**
     * Rounds up, so any nonzero value gives at least 1 px; 3 dp at density 1.5 gives 5 px.
     */
    public int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(getContext().getResources().getDisplayMetrics().density * value);
    }



    @Override
    public void addListener(OnScrubListener listener) {

    }

    @Override
    public void removeListener(OnScrubListener listener) {

    }

    @Override
    public void setKeyTimeIncrement(long time) {
        // checkArgument throws IllegalArgumentException for a non-positive value.
        Assertions.checkArgument(time > 0);
        this.keyCountIncrement = -1;
        this.keyTimeIncrement = time;
    }

    @Override
    public void setKeyCountIncrement(int count) {
        Assertions.checkArgument(count > 0);
        this.keyCountIncrement = count;
        this.keyTimeIncrement = C.TIME_UNSET;
    }

    @Override
    public void setPosition(long position) {
        // Each TimeBar setter recomputes denseness through update and redraws.
        this.position = position;
        update();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        update();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        update();
    }

    @Override
    public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {

    }

    @Override
    public long getPreferredUpdateDelay() {
        // One pixel of progress per update; the player controls keep the delay within a second.
        return duration > 0 && width > 0 ? duration / width : 1000;
    }

    private void update() {
        // C.TIME_UNSET is negative, so an unknown or zero duration keeps the progress at 0.
        if (duration > 0){
            updatePlayerPercent((float) position / duration);
        }else {
            updatePlayerPercent(0);
        }

    }
}
