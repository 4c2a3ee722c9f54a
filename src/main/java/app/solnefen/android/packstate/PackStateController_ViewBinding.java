/*
 * Finds the pack image, the discount ripple view and the discount text field in the inflated
 * layout by id, and assigns them to the controller after the parent binding has bound its own
 * views. unbind reverses this and then lets the parent clear its part.
 */
package app.solnefen.android.packstate;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class PackStateController_ViewBinding extends ButterKnifeController_ViewBinding {
  private PackStateController target;

  public PackStateController_ViewBinding(PackStateController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.packImage = Utils.findRequiredViewAsType(source, R.id.pack_image, "field 'packImage'", AppCompatImageView.class);
    target.discountRV = Utils.findRequiredViewAsType(source, R.id.discount_rv, "field 'discountRV'", RippleView.class);
    target.discountEditText = Utils.findRequiredViewAsType(source, R.id.discountEditText, "field 'discountEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    PackStateController target = this.target;
    // The target reference is dropped on the first unbind, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packImage = null;
    target.discountRV = null;
    target.discountEditText = null;

    super.unbind();
  }
}
