/*
 * Binds the support layout's five views to SupportController's fields and clears them again. The
 * constructor lets the parent binding run first, then looks up each id in source, failing if a
 * view is missing or has another type. unbind nulls the fields before handing over to the parent.
 */
package app.solnefen.android.support;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class SupportController_ViewBinding extends ButterKnifeController_ViewBinding {
  private SupportController target;

  public SupportController_ViewBinding(SupportController target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name goes into the failure message when the id is missing or the view has
    // the wrong class.
    target.supportTel = Utils.findRequiredViewAsType(source, R.id.supportTel, "field 'supportTel'", TextView.class);
    target.supportSMS = Utils.findRequiredViewAsType(source, R.id.supportSMS, "field 'supportSMS'", TextView.class);
    target.sendTicketRv = Utils.findRequiredViewAsType(source, R.id.send_ticket_rv, "field 'sendTicketRv'", RippleView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.supportVV = Utils.findRequiredViewAsType(source, R.id.support_vv, "field 'supportVV'", PlayerView.class);
  }

  @Override
  public void unbind() {
    SupportController target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportTel = null;
    target.supportSMS = null;
    target.sendTicketRv = null;
    target.editText = null;
    target.supportVV = null;

    super.unbind();
  }
}
