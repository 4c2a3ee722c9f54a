package app.solnefen.android.common.view;

/**
 * A checkable item whose state can also be toggled.
 */
public interface Checkable {

    /**
     * Implementations define what toggle means, normally flipping the current checked state.
     */
    boolean isChecked();

    void setChecked(boolean checked);

    void toggle();
}
