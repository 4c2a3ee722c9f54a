/*
 * Binds the controller's view fields and clears them again: the constructor looks up each view by
 * id in source and casts it, and unbind nulls every field.
 */
package app.solnefen.android.breaktime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class BreakTimePartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private BreakTimePartController target;

  public BreakTimePartController_ViewBinding(BreakTimePartController target, View source) {
    // The base class binding runs before this class's fields are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so a
    // layout without one of these views fails here.
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.breakTimeVV = Utils.findRequiredViewAsType(source, R.id.break_time_vv, "field 'breakTimeVV'", PlayerView.class);
    target.breakTimeTV = Utils.findRequiredViewAsType(source, R.id.break_time_description_tv, "field 'breakTimeTV'", TextView.class);
    target.nextItemFL = Utils.findRequiredViewAsType(source, R.id.next_item, "field 'nextItemFL'", FrameLayout.class);
    target.nextItemText = Utils.findRequiredViewAsType(source, R.id.next_item_text, "field 'nextItemText'", TextView.class);
    target.nextItemRV = Utils.findRequiredViewAsType(source, R.id.next_item_rv, "field 'nextItemRV'", RippleView.class);
    target.hintItemFL = Utils.findRequiredViewAsType(source, R.id.hint_item, "field 'hintItemFL'", FrameLayout.class);
    target.previousItemText = Utils.findRequiredViewAsType(source, R.id.previous_item_text, "field 'previousItemText'", TextView.class);
    target.previousItemFL = Utils.findRequiredViewAsType(source, R.id.previous_item, "field 'previousItemFL'", FrameLayout.class);
    target.previousItemRV = Utils.findRequiredViewAsType(source, R.id.previous_item_rv, "field 'previousItemRV'", RippleView.class);
  }

  @Override
  public void unbind() {
    BreakTimePartController target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding single-use.
    this.target = null;

    // Dropping the references lets the controller outlive its views without holding them.
    target.titleRV = null;
    target.title = null;
    target.breakTimeVV = null;
    target.breakTimeTV = null;
    target.nextItemFL = null;
    target.nextItemText = null;
    target.nextItemRV = null;
    target.hintItemFL = null;
    target.previousItemText = null;
    target.previousItemFL = null;
    target.previousItemRV = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
