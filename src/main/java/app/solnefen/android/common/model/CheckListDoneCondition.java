/*
 * Tracks a checklist as a done condition, with one flag per item that starts false and is set by
 * tick. It counts as done when every item is ticked or when it was marked done before.
 */
package app.solnefen.android.common.model;

import android.util.SparseBooleanArray;

import java.util.Date;
import java.util.HashMap;

public class CheckListDoneCondition extends DoneCondition {
    private SparseBooleanArray checks;
    private Boolean isDoneBefore;

    public CheckListDoneCondition(int checkListSize, Boolean isDoneBefore) {
        this.isDoneBefore = isDoneBefore;
        this.checks = new SparseBooleanArray(checkListSize);

        for (int i = 0; i < checkListSize; i++) {
            this.checks.put(i, false);
        }

        // The start time is taken at construction, so getDuration measures from here once
        // setEndTime is called.
        this.startTime = (new Date().getTime());
    }

    public void tick(int itemPosition) {
        // Positions at or past the list size are ignored.
        if (itemPosition < this.checks.size()) {
            this.checks.put(itemPosition, true);
        }
    }

    @Override
    public boolean isDone() {
        boolean allChecked = true;
        for (int i = 0; i < this.checks.size(); i++) {
            if (! this.checks.get(i)) {
                allChecked = false;
            }
        }

        // A null isDoneBefore counts as false. An empty list is done, since the loop never clears
        // allChecked.
        return (this.isDoneBefore != null && this.isDoneBefore) || allChecked;
    }

    HashMap<Integer, Boolean> getChecks() {
        HashMap<Integer, Boolean> answers = new HashMap<>();
        for (int i = 0; i < this.checks.size(); i++) {
            answers.put(i, this.checks.get(i));
        }

        return answers;
    }
}
