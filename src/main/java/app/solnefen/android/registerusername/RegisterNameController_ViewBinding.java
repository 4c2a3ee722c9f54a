/*
 * Binds the ripple button and the name field from the inflated layout into the controller's fields
 * after the base binding has run. unbind undoes this in reverse order: it nulls the two fields and
 * then lets the base class clear its own. findRequiredViewAsType throws if either id is missing or
 * has the wrong type, and a second unbind throws IllegalStateException because target is already
 * null.
 */
package app.solnefen.android.registerusername;

import android.view.View;
import android.widget.EditText;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class RegisterNameController_ViewBinding extends ButterKnifeController_ViewBinding {
  private RegisterNameController target;

  public RegisterNameController_ViewBinding(RegisterNameController target, View source) {
    super(target, source);

    this.target = target;

    target.registerUserNameRV = Utils.findRequiredViewAsType(source, R.id.register_name_rv, "field 'registerUserNameRV'", RippleView.class);
    target.registerUserNameET = Utils.findRequiredViewAsType(source, R.id.register_user_name_et, "field 'registerUserNameET'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterNameController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerUserNameRV = null;
    target.registerUserNameET = null;

    super.unbind();
  }
}
