/*
 * Counts as done once the measured time reaches a minimum, or when it was already done before.
 */
package app.solnefen.android.common.model;

public class MinimumDurationDoneCondition extends DoneCondition {
    private Long minimumDuration;
    private Boolean isDoneBefore;

    public MinimumDurationDoneCondition(Long minimumDuration, Boolean isDoneBefore) {
        this.minimumDuration = minimumDuration;
        this.isDoneBefore = isDoneBefore;
    }

    public Long getMinimumDuration() {
        return minimumDuration;
    }

    public void setMinimumDuration(Long minimumDuration) {
        this.minimumDuration = minimumDuration;
    }

    public boolean isDoneBefore() {
        return isDoneBefore;
    }

    @Override
    public boolean isDone() {
        // Nothing here sets startTime, so both times must be set before isDone is called. For
        // example, start 1000, end 4000 and minimum 3000 gives done.
        return (this.isDoneBefore != null && this.isDoneBefore) || ((this.endTime - this.startTime) >= this.minimumDuration);
    }
}
