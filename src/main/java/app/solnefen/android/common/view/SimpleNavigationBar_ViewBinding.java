/*
 * Fills the navigation bar's two ripple buttons from a source view and clears them again in
 * unbind. Both lookups are optional, so a layout without either id leaves that field null, which
 * initNav tolerates.
 */
package app.solnefen.android.common.view;

import android.view.View;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class SimpleNavigationBar_ViewBinding implements Unbinder {
  private SimpleNavigationBar target;

  public SimpleNavigationBar_ViewBinding(SimpleNavigationBar target, View source) {
    this.target = target;

    target.nextActionRV = Utils.findOptionalViewAsType(source, R.id.next_action_rv, "field 'nextActionRV'", RippleView.class);
    target.previousActionRV = Utils.findOptionalViewAsType(source, R.id.previous_action_rv, "field 'previousActionRV'", RippleView.class);
  }

  @Override
  public void unbind() {
    SimpleNavigationBar target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextActionRV = null;
    target.previousActionRV = null;
  }
}
