/*
 * Binds the four widgets of VerifyPhoneNumberController from the inflated layout and clears them
 * again. The constructor lets the superclass bind its own views, then looks up each id in the
 * source view; a missing id or a widget of another type makes findRequiredViewAsType throw, with
 * the field name in the message. unbind nulls the fields and works only once; a second call throws
 * IllegalStateException.
 */
package app.solnefen.android.verifyphonenumber;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class VerifyPhoneNumberController_ViewBinding extends ButterKnifeController_ViewBinding {
  private VerifyPhoneNumberController target;

  public VerifyPhoneNumberController_ViewBinding(VerifyPhoneNumberController target, View source) {
    super(target, source);

    this.target = target;

    target.verifyPhoneNumberRV = Utils.findRequiredViewAsType(source, R.id.verify_code_rv, "field 'verifyPhoneNumberRV'", RippleView.class);
    target.verifyPhoneNumberET = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyPhoneNumberET'", EditText.class);
    target.retryPhoneNumberACB = Utils.findRequiredViewAsType(source, R.id.retry_verify_code_rv, "field 'retryPhoneNumberACB'", RippleView.class);
    target.verifyCodeTV = Utils.findRequiredViewAsType(source, R.id.retry_verify_code_tv, "field 'verifyCodeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneNumberController target = this.target;
    // Clearing target before the fields is what lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyPhoneNumberRV = null;
    target.verifyPhoneNumberET = null;
    target.retryPhoneNumberACB = null;
    target.verifyCodeTV = null;

    super.unbind();
  }
}
