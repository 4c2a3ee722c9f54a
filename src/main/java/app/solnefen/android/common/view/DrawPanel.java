/*
 * Drawing layer over a RecyclerView whose rows each hold an answer circle and a question circle.
 * The user matches a pair by drawing from one kind of circle to the other. DOWN records the
 * starting row and side, MOVE collects points, and UP checks the end row and side against the
 * unanswered Answers. A match marks that Answer as answered and keeps the stroke, and any other
 * stroke is dropped. Deltas passed to scrollBy are added to touch y so rows map to the right
 * adapter positions; init must run before the first touch or draw.
 */
package app.solnefen.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;

import java.util.ArrayList;
import java.util.List;

public class DrawPanel extends View {

    /**
     * Answer indices are 1-based while the row indices below are 0-based, hence the +1 when
     * matching.
     */
    List<Answer> answers;
    Context context;
    private Paint paint;
    private ArrayList<Point> points;
    /**
     * Matched strokes; each is kept and redrawn on every onDraw.
     */
    private ArrayList<ArrayList> strokes;
    /**
     * Set on the first touch and not reset by init, so the circles' x-ranges are measured once for
     * the life of the view.
     */
    public FrameLayout firstRow;
    private boolean validLine;
    /**
     * 0-based adapter positions of the start and end rows, computed as visible child index plus
     * rows scrolled.
     */
    private int answerIndex;
    private int questionIndex;
    public RecyclerView recyclerView;
    /**
     * Null between gestures. It is true when the gesture started on an answer circle and false
     * when it started on a question circle, and UP accepts only an end on the other kind.
     */
    private Boolean startFromAnswer;

    /**
     * Screen x-ranges of the two circles, taken from the first row and applied to every row.
     */
    private float answerXStart;
    private float answerXEnd;
    private float questionXStart;
    private float questionXEnd;
    /**
     * Running total of the y deltas passed to scrollBy.
     */
    private float scrollOffset;

    private OnDone onDone;
    /**
     * Ensures onDone fires at most once per init.
     */
    private boolean isOnDoneRun = false;

    public DrawPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDone(OnDone onDone) {
        this.onDone = onDone;
    }

    private void setScrollOffset(float scrollOffset) {
        // Accumulates: each call adds its delta to the offset rather than replacing it.
        this.scrollOffset += scrollOffset;
    }

    /**
     * Must run before the first touch or draw, since onTouchEvent iterates answers and onDraw
     * iterates strokes. Resets the strokes, the offset and the done flag for a new set of answers.
     */
    public void init(List<Answer> answers, RecyclerView recyclerView) {
        this.answers = answers;
        this.recyclerView = recyclerView;
        points = new ArrayList();
        strokes = new ArrayList<>();
        paint = createPaint(Color.GRAY);
        scrollOffset = 0;
        isOnDoneRun = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ArrayList stroke : strokes) {
            drawStroke(stroke, canvas);
        }
        // Draws the stroke in progress after the matched ones.
        drawStroke(points, canvas);
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        setScrollOffset(y);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once every answer is matched, returning false lets touches pass through. Otherwise the
        // final true keeps the rest of the gesture coming to this view.
        boolean allAnswered = true;
        for (Answer answer : answers) {
            if (!answer.isHasBeenAnswered()) {
                allAnswered = false;
            }
        }
        if (allAnswered) {
            return false;
        }

        // Touch y is shifted into content coordinates, and the on-screen locations compared below
        // get the same offset added.
        float touchY = event.getY() + scrollOffset;
        float touchRawY = event.getRawY() + scrollOffset;
        // Whole rows scrolled past, assuming every row is as tall as the first child. With 200 px
        // rows and 450 px scrolled it is 2, so visible child 1 is adapter row 3.
        int rowNumberScrolled = (int) (scrollOffset / recyclerView.getChildAt(0).getHeight());

        if (firstRow == null) {
            firstRow = (FrameLayout) recyclerView.getChildAt(0);
            View answerView = firstRow.findViewById(R.id.answer_select_item_circle);
            View questionView = firstRow.findViewById(R.id.question_select_item_circle);

            int[] answerLocation = new int[2];
            answerView.getLocationOnScreen(answerLocation);
            answerXStart = answerLocation[0];
            answerXEnd = answerXStart + answerView.getWidth();


            int[] questionLocation = new int[2];
            questionView.getLocationOnScreen(questionLocation);
            questionXStart = questionLocation[0];
            questionXEnd = questionXStart + questionView.getWidth();
        }

        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only MOVE adds points, so the DOWN position itself is not part of the stroke.
            points.add(new Point((int) event.getX(), (int) touchY));
            invalidate();
        }


        // Finds the visible row whose answer circle spans the touch height, then records which
        // circle the touch is on and that row. The x test between answerXStart and questionXEnd
        // requires the answer circle to lie left of the question circle. Once startFromAnswer is
        // set, later matches are ignored.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i).findViewById(R.id.answer_select_item_circle);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                if ((int) touchRawY >= location[1] + scrollOffset && (int) touchRawY < location[1] + scrollOffset + view.getHeight()) {
                    if ((int) event.getRawX() > answerXStart &&
                            (int) event.getRawX() < questionXEnd
                    ) {
                        FrameLayout frameLayout = (FrameLayout) recyclerView.getChildAt(i);
                        for (int j = 0; j < frameLayout.getChildCount(); j++) {
                            int selectItemStartLocation = (int) frameLayout.getChildAt(j).getX();
                            if ((int) event.getRawX() >= selectItemStartLocation) {
                                if ((((int) event.getRawX() >= answerXStart && (int) event.getRawX() <= answerXEnd) ||
                                        ((int) event.getRawX() >= questionXStart && (int) event.getRawX() <= questionXEnd)
                                ) && startFromAnswer == null) {
                                    if ((int) event.getRawX() >= answerXStart && (int) event.getRawX() <= answerXEnd) {
                                        startFromAnswer = true;
                                        answerIndex = i + rowNumberScrolled;
                                    }
                                    if ((int) event.getRawX() >= questionXStart && (int) event.getRawX() <= questionXEnd) {
                                        startFromAnswer = false;
                                        questionIndex = i + rowNumberScrolled;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Keeps the stroke only if three checks pass: it ends on the opposite kind of circle, the
        // row pair is an unanswered Answer, and the release point lies near the end circle's
        // height.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            validLine = false;
            int validAnswerIndex = 0;
            try {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    int[] rowLocation = new int[2];
                    recyclerView.getChildAt(i).getLocationOnScreen(rowLocation);
                    // Unlike DOWN, this row test uses the full row height.
                    if ((int) touchRawY >= rowLocation[1] + scrollOffset && (int) touchRawY < rowLocation[1] + scrollOffset + recyclerView.getChildAt(i).getHeight()) {
                        FrameLayout layout = (FrameLayout) recyclerView.getChildAt(i);
                        for (int j = 0; j < layout.getChildCount(); j++) {
                            int selectItemStartLocation = (int) firstRow.getChildAt(j).getX();
                            boolean isValidLine = false;
                            if ((int) event.getX() >= selectItemStartLocation) {
                                if (this.startFromAnswer != null && this.startFromAnswer) {
                                    if (event.getRawX() > questionXStart && event.getRawX() < questionXEnd) {
                                        isValidLine = true;
                                        questionIndex = i + rowNumberScrolled;
                                    }

                                } else if (this.startFromAnswer != null && !this.startFromAnswer) {
                                    if (event.getRawX() > answerXStart && event.getRawX() < answerXEnd) {
                                        isValidLine = true;
                                        answerIndex = i + rowNumberScrolled;
                                    }
                                }
                            }
                            if (isValidLine) {
                                boolean isValidAnswer = false;
                                for (int k = 0; k < answers.size(); k++) {
                                    // Rows 0 and 2 match an Answer with answerIndex 1 and
                                    // questionIndex 3. If several unanswered Answers match, the
                                    // last one wins.
                                    if (!answers.get(k).isHasBeenAnswered() && answers.get(k).getAnswerIndex() == answerIndex + 1 && answers.get(k).getQuestionIndex() == questionIndex + 1) {
                                        isValidAnswer = true;
                                        validAnswerIndex = k;
                                        validLine = true;
                                    }
                                }

                                // The end row is the visible child i; the indices above are
                                // adapter positions, scrolled rows included.
                                int[] viewLocation = new int[2];
                                if (startFromAnswer) {
                                    View view = recyclerView.getChildAt(i).findViewById(R.id.question_select_item_circle);
                                    view.getLocationOnScreen(viewLocation);
                                } else {
                                    View view = recyclerView.getChildAt(i).findViewById(R.id.answer_select_item_circle);
                                    view.getLocationOnScreen(viewLocation);
                                }
                                //TODO: Make the offset depends on size
                                int offset = 50;
                                boolean isValidHeight = false;
                                // Accepts a release up to 50 px above the end circle's top, and
                                // down to 50 px past that top plus the row height.
                                if ((int) touchRawY + offset >= viewLocation[1] + scrollOffset && (int) touchRawY < viewLocation[1] + scrollOffset + recyclerView.getChildAt(i).getHeight() + offset) {
                                    isValidHeight = true;
                                }

                                if (!isValidAnswer || !isValidHeight) {
                                    validLine = false;
                                }

                            }

                        }
                    }
                }
            } catch (Exception ex) {
                // An exception is printed, and the rest of the release handling still runs with
                // whatever validLine was reached.
                ex.printStackTrace();
            }


            if (validLine) {
                answers.get(validAnswerIndex).setHasBeenAnswered(true);
                // The matched list moves into strokes and stays drawn. An unmatched stroke
                // vanishes when points is replaced below.
                strokes.add(points);
            }

            // Uses a new list instead of clearing, because the old list may now belong to strokes.
            points = new ArrayList<Point>();
            invalidate();
            // Going back to null lets the next DOWN choose a starting circle again.
            startFromAnswer = null;
            boolean allAnswers = true;
            for (Answer answer : answers) {
                if (!answer.isHasBeenAnswered()) {
                    allAnswers = false;
                }
            }
            if (allAnswers) {
                if (!isOnDoneRun) {
                    if (onDone != null) {
                        onDone.done();
                    }
                    isOnDoneRun = true;
                }
                return false;
            }
        }


        return true;
    }

    private void drawStroke(ArrayList<Point> stroke, Canvas canvas) {
        // Joins consecutive points with segments, so a single point draws nothing.
        if (stroke.size() > 0) {
            Point start = stroke.get(0);
            for (int i = 1; i < stroke.size(); i++) {
                Point end = stroke.get(i);
                canvas.drawLine(start.x, start.y, end.x, end.y, paint);
                start = end;
            }
        }
    }

    /**
     * Drops only the stroke in progress; matched strokes stay on screen.
     */
    public void clear() {
        points = new ArrayList<Point>();
        invalidate();
    }

    /**
     * Round-capped, anti-aliased 10 px stroke; init creates it in gray.
     */
    private Paint createPaint(int color) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(10);
        p.setStrokeCap(Paint.Cap.ROUND);
        return p;
    }


    public interface OnDone {
        void done();
    }

}
