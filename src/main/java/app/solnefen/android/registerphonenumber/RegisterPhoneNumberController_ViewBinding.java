/*
 * ButterKnife-style binding for the phone-number screen. The constructor lets the base binding
 * bind its own views, then looks up three views and stores them in the controller's fields. unbind
 * clears those fields and hands off to the base binding. A binding can be unbound only once.
 */
package app.solnefen.android.registerphonenumber;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.rilixtech.CountryCodePicker;

public class RegisterPhoneNumberController_ViewBinding extends ButterKnifeController_ViewBinding {
  private RegisterPhoneNumberController target;

  public RegisterPhoneNumberController_ViewBinding(RegisterPhoneNumberController target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is missing from the layout or the view has another class; the quoted string
    // names the field in that error.
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_edt, "field 'edtPhoneNumber'", AppCompatEditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.signInRV = Utils.findRequiredViewAsType(source, R.id.signin_rv, "field 'signInRV'", RippleView.class);
  }

  @Override
  public void unbind() {
    RegisterPhoneNumberController target = this.target;
    // target is nulled just below, so any second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.ccp = null;
    target.signInRV = null;

    super.unbind();
  }
}
