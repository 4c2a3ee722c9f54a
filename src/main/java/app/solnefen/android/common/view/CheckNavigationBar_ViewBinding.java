/*
 * Looks up the two optional ripple buttons in a source view and stores them in a
 * CheckNavigationBar. unbind clears both fields and can run only once.
 */
package app.solnefen.android.common.view;

import android.view.View;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class CheckNavigationBar_ViewBinding implements Unbinder {
  private CheckNavigationBar target;

  public CheckNavigationBar_ViewBinding(CheckNavigationBar target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when its id is absent from the layout instead of
    // throwing, which is why initNav checks each button for null.
    target.nextActionRV = Utils.findOptionalViewAsType(source, R.id.next_action_rv, "field 'nextActionRV'", RippleView.class);
    target.previousActionRV = Utils.findOptionalViewAsType(source, R.id.previous_action_rv, "field 'previousActionRV'", RippleView.class);
  }

  @Override
  public void unbind() {
    CheckNavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextActionRV = null;
    target.previousActionRV = null;
  }
}
