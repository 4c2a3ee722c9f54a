/*
 * Connects the controller's view fields to views in its layout and clears them again. The
 * constructor lets the base binding handle the inherited fields, then looks up each id with the
 * required type. unbind nulls the same fields and then lets the base class clear its own, so it
 * can succeed only once per binding.
 */
package app.solnefen.android.learnextra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class LearnExtraPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private LearnExtraPartController target;

  public LearnExtraPartController_ViewBinding(LearnExtraPartController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout without one of these ids fails at bind time.
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.learnExtraVV = Utils.findRequiredViewAsType(source, R.id.learn_extra_vv, "field 'learnExtraVV'", PlayerView.class);
    target.learnExtraTV = Utils.findRequiredViewAsType(source, R.id.learn_extra_description_tv, "field 'learnExtraTV'", TextView.class);
    target.nextItemFL = Utils.findRequiredViewAsType(source, R.id.next_item, "field 'nextItemFL'", FrameLayout.class);
    target.nextItemText = Utils.findRequiredViewAsType(source, R.id.next_item_text, "field 'nextItemText'", TextView.class);
    target.nextItemRV = Utils.findRequiredViewAsType(source, R.id.next_item_rv, "field 'nextItemRV'", RippleView.class);
    target.hintItemFL = Utils.findRequiredViewAsType(source, R.id.hint_item, "field 'hintItemFL'", FrameLayout.class);
    target.previousItemText = Utils.findRequiredViewAsType(source, R.id.previous_item_text, "field 'previousItemText'", TextView.class);
    target.previousItemFL = Utils.findRequiredViewAsType(source, R.id.previous_item, "field 'previousItemFL'", FrameLayout.class);
    target.previousItemRV = Utils.findRequiredViewAsType(source, R.id.previous_item_rv, "field 'previousItemRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnExtraPartController target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRV = null;
    target.learnExtraVV = null;
    target.learnExtraTV = null;
    target.nextItemFL = null;
    target.nextItemText = null;
    target.nextItemRV = null;
    target.hintItemFL = null;
    target.previousItemText = null;
    target.previousItemFL = null;
    target.previousItemRV = null;
    target.title = null;

    // The base bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
