/*
 * Finds the session screen's five part cards, background image, three time labels and title in the
 * inflated view, stores them in PartController's fields and clears them again on unbind. The
 * superclass constructor runs first, so the base controller's bindings are in place before these.
 * Each lookup throws when its id is missing from the source view or the view there has a different
 * type, so the parts layout must contain every id listed below.
 */
package app.solnefen.android.part;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

public class PartController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private PartController target;

  public PartController_ViewBinding(PartController target, View source) {
    super(target, source);

    this.target = target;

    target.part0 = Utils.findRequiredViewAsType(source, R.id.p_0, "field 'part0'", CardView.class);
    target.part1 = Utils.findRequiredViewAsType(source, R.id.p_1, "field 'part1'", CardView.class);
    target.part2 = Utils.findRequiredViewAsType(source, R.id.p_2, "field 'part2'", CardView.class);
    target.part3 = Utils.findRequiredViewAsType(source, R.id.p_3, "field 'part3'", CardView.class);
    target.part4 = Utils.findRequiredViewAsType(source, R.id.p_4, "field 'part4'", CardView.class);
    target.sessionBgIV = Utils.findRequiredViewAsType(source, R.id.session_bg_iv, "field 'sessionBgIV'", AppCompatImageView.class);
    target.defaultDurationTV = Utils.findRequiredViewAsType(source, R.id.part_default_duration_tv, "field 'defaultDurationTV'", AppCompatTextView.class);
    target.spentTimeTV = Utils.findRequiredViewAsType(source, R.id.part_spent_time_tv, "field 'spentTimeTV'", AppCompatTextView.class);
    target.remainingTimeTV = Utils.findRequiredViewAsType(source, R.id.part_remaining_time_tv, "field 'remainingTimeTV'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PartController target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.part0 = null;
    target.part1 = null;
    target.part2 = null;
    target.part3 = null;
    target.part4 = null;
    target.sessionBgIV = null;
    target.defaultDurationTV = null;
    target.spentTimeTV = null;
    target.remainingTimeTV = null;
    target.title = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
