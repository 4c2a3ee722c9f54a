package app.solnefen.android.common.view;

/**
 * One match to draw in a DrawPanel: the answer at answerIndex belongs to the question at
 * questionIndex, both 1-based.
 */
public class Answer {

    private Integer answerIndex;
    private Integer questionIndex;
    /**
     * The indexes are fixed at construction and may be null; only hasBeenAnswered can change
     * later.
     */
    private boolean hasBeenAnswered;

    public Answer(Integer answerIndex, Integer questionIndex, boolean hasBeenAnswered) {
        this.answerIndex = answerIndex;
        this.questionIndex = questionIndex;
        this.hasBeenAnswered = hasBeenAnswered;
    }

    public Integer getAnswerIndex() {
        return answerIndex;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public boolean isHasBeenAnswered() {
        return hasBeenAnswered;
    }

    public void setHasBeenAnswered(boolean hasBeenAnswered) {
        this.hasBeenAnswered = hasBeenAnswered;
    }
}
