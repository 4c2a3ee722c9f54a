/*
 * Binds the view fields of PurchaseController to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor first lets the parent binding do its own lookups,
 * then fetches each required view with a type check. unbind nulls the same fields and then hands
 * off to the parent. A binding can be released only once, because the first unbind clears the
 * stored target.
 */
package app.solnefen.android.purchase;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class PurchaseController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * Kept so unbind knows whose fields to clear; null means the bindings were already released.
   */
  private PurchaseController target;

  public PurchaseController_ViewBinding(PurchaseController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that failure message.
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.purchase_item_amount_tv, "field 'amountTV'", AppCompatTextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.purchase_item_name_tv, "field 'nameTV'", AppCompatTextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.purchase_item_description_tv, "field 'descriptionTV'", AppCompatTextView.class);
    target.nameContainer = Utils.findRequiredViewAsType(source, R.id.purchase_item_name_layout_fl, "field 'nameContainer'", LinearLayout.class);
    target.purchaseRV = Utils.findRequiredViewAsType(source, R.id.purchase_item_buy_rv, "field 'purchaseRV'", RippleView.class);
    target.discountRV = Utils.findRequiredViewAsType(source, R.id.discount_rv, "field 'discountRV'", RippleView.class);
    target.discountEditText = Utils.findRequiredViewAsType(source, R.id.discountEditText, "field 'discountEditText'", EditText.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.buy_now_btn, "field 'buyNowBtn'", AppCompatTextView.class);
    target.discountBtn = Utils.findRequiredViewAsType(source, R.id.discount_btn, "field 'discountBtn'", AppCompatTextView.class);
    target.backgroundIV = Utils.findRequiredViewAsType(source, R.id.purchase_item_background_image_iv, "field 'backgroundIV'", AppCompatImageView.class);
    target.lockedIV = Utils.findRequiredViewAsType(source, R.id.purchase_item_locked_iv, "field 'lockedIV'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discountComponents = Utils.findRequiredViewAsType(source, R.id.discountComponents, "field 'discountComponents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseController target = this.target;
    // A second unbind on the same binding lands here and throws, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTV = null;
    target.nameTV = null;
    target.descriptionTV = null;
    target.nameContainer = null;
    target.purchaseRV = null;
    target.discountRV = null;
    target.discountEditText = null;
    target.buyNowBtn = null;
    target.discountBtn = null;
    target.backgroundIV = null;
    target.lockedIV = null;
    target.title = null;
    target.discountComponents = null;

    // The parent is released after this class's own fields are nulled.
    super.unbind();
  }
}
