package app.solnefen.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn turned a quarter counter-clockwise, so its text reads from bottom to top.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured as a horizontal text view with the sides swapped, then reported turned.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The sides are swapped back: text measured 200 wide and 40 high is reported 40 wide and
        // 200 high.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        // Moving to the bottom-left corner before turning -90 degrees makes the text run upward
        // inside the view.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        // Applied after the turn, so the horizontal text view's left and top paddings act along
        // the turned axes.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        // Restored so nothing drawn later on this canvas is turned.
        canvas.restore();
    }
}
