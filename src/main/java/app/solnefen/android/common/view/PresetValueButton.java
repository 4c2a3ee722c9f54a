/*
 * Makes the sibling buttons in one parent act as a radio group: clicking checks a button, checking
 * unchecks every other PresetValueButton there, and listeners hear each real change. Because the
 * checked state is shown through setSelected, a drawable state list can style it.
 */
package app.solnefen.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A button that stays checked once clicked, like a radio button: checking it unchecks the other
 * preset value buttons in the same parent. The checked one is drawn selected and fully opaque.
 */
public class PresetValueButton extends AppCompatButton implements RadioCheckable {

    private boolean checked;
    private final List<OnCheckedChangeListener> onCheckedChangeListeners = new ArrayList<>();

    public PresetValueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unchecked, so every button is drawn at half opacity until one is chosen.
        setCheckedState(false);
    }

    @Override
    public boolean performClick() {
        // Checked before super.performClick, so a click listener already sees this button checked
        // and its siblings unchecked.
        setChecked(true);
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only direct children of the same parent are searched; a button in a nested layout is
        // outside the group. Siblings get false, so this branch does not recurse.
        if (checked && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != this && child instanceof PresetValueButton) {
                    ((PresetValueButton) child).setChecked(false);
                }
            }
        }

        // Listeners fire only on a real change; clicking an already checked button notifies no
        // one.
        if (this.checked != checked) {
            setCheckedState(checked);
            for (OnCheckedChangeListener onCheckedChangeListener : onCheckedChangeListeners) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void addOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        onCheckedChangeListeners.add(onCheckedChangeListener);
    }

    @Override
    public void removeOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        onCheckedChangeListeners.remove(onCheckedChangeListener);
    }

    private void setCheckedState(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        setAlpha(checked ? 1f : 0.5f);
    }
}
