/*
 * Looks up the three views of a WeekDayViewHolder by resource id in its item view and assigns them
 * to the holder's public fields. unbind clears those fields again. findRequiredViewAsType throws
 * if a view is missing or has the wrong type, so a layout mismatch fails at binding time rather
 * than later on first use.
 */
package app.solnefen.android.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeekDayItemsAdapter$WeekDayViewHolder_ViewBinding implements Unbinder {
  private WeekDayItemsAdapter.WeekDayViewHolder target;

  @UiThread
  public WeekDayItemsAdapter$WeekDayViewHolder_ViewBinding(WeekDayItemsAdapter.WeekDayViewHolder target, View source) {
    this.target = target;

    target.dayTV = Utils.findRequiredViewAsType(source, R.id.item_day_tv, "field 'dayTV'", AppCompatTextView.class);
    target.weekTV = Utils.findRequiredViewAsType(source, R.id.item_week_tv, "field 'weekTV'", AppCompatTextView.class);
    target.selectedDayIV = Utils.findRequiredViewAsType(source, R.id.item_day_selected, "field 'selectedDayIV'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekDayItemsAdapter.WeekDayViewHolder target = this.target;
    // The target is nulled below, so calling unbind a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTV = null;
    target.weekTV = null;
    target.selectedDayIV = null;
  }
}
