/*
 * Base for conditions that decide when a step counts as done: subclasses implement isDone, and
 * done() fires the registered listener only when isDone is true. Start and end times are held here
 * for duration checks.
 */
package app.solnefen.android.common.model;

import java.util.HashMap;

public abstract class DoneCondition {

    private OnDoneCondition onDoneCondition;
    protected Long startTime;
    protected Long endTime;

    public void setOnDoneCondition(OnDoneCondition onDoneCondition) {
        this.onDoneCondition = onDoneCondition;
    }

    public void setStartTime(Long time) {
        this.startTime = time;
    }

    public void setEndTime(Long time) {
        this.endTime = time;
    }

    /**
     * Both times must be set, because a null in either one throws NullPointerException on
     * unboxing.
     */
    public Long getDuration() {
        return endTime - startTime;
    }

    public abstract boolean isDone();

    public void done() {
        if (this.isDone() && this.onDoneCondition != null) {
            this.onDoneCondition.onDone();
        }
    }

    /**
     * Only checklists have answers; other subclasses give null.
     */
    public HashMap<Integer, Boolean> answers() {
        if (this instanceof CheckListDoneCondition) {
            return ((CheckListDoneCondition) this).getChecks();
        }
        return null;
    }

    public interface OnDoneCondition {
        void onDone();
    }
}
