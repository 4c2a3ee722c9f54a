package app.solnefen.android.common.view;

import android.view.View;

/**
 * An extension for the {@link Checkable} interface by RadioGroups.
 */
public interface RadioCheckable extends Checkable {

    /**
     * The interface definition for a callback for a {@link RadioCheckable} when their checked value
     * changes.
     */
    interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a {@link RadioCheckable} is changed.
         *
         * @param selectable the {@link RadioCheckable} which's checked state has changed.
         * @param isChecked  the new check state of the <code>selectable</code>.
         */
        void onCheckedChanged(View selectable, boolean isChecked);
    }

    /**
     * Register a callback to be invoked when the checked state of this {@link RadioCheckable}
     * changes.
     */
    void addOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener);

    /**
     * Remove a previously registered  callback to be invoked when the checked state of this {@link
     * RadioCheckable} changes.
     */
    void removeOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener);
}
