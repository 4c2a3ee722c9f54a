/*
 * Binds the controller's view fields from an inflated layout. The superclass binding fills the
 * base-class fields first, then each field here is looked up by id and type in the source view.
 * unbind clears them again, so the controller keeps no references to a destroyed view.
 */
package app.solnefen.android.watchextra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class WatchExtraPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private WatchExtraPartController target;

  public WatchExtraPartController_ViewBinding(WatchExtraPartController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if an id is missing from the
    // layout or the view has a different type. Every id used here must therefore exist in the
    // watch-extra layout.
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.watchExtraVV = Utils.findRequiredViewAsType(source, R.id.watch_extra_vv, "field 'watchExtraVV'", PlayerView.class);
    target.watchExtraTV = Utils.findRequiredViewAsType(source, R.id.watch_extra_description_tv, "field 'watchExtraTV'", TextView.class);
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
    WatchExtraPartController target = this.target;
    // A second unbind is rejected. target is cleared before the fields, so that check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRV = null;
    target.title = null;
    target.watchExtraVV = null;
    target.watchExtraTV = null;
    target.nextItemFL = null;
    target.nextItemText = null;
    target.nextItemRV = null;
    target.hintItemFL = null;
    target.previousItemText = null;
    target.previousItemFL = null;
    target.previousItemRV = null;

    // The base-class fields are released after this class's own fields.
    super.unbind();
  }
}
