/*
 * Finds the three views of a certificate header row by id and stores them in the holder's fields.
 * unbind later sets those fields back to null. ButterKnife.bind in the holder's constructor runs
 * this constructor, and the binding keeps the holder so that unbind can reach it.
 */
package app.solnefen.android.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;
import app.solnefen.android.common.view.VerticalTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAdapter$HomeCertificateGroupViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeCertificateGroupViewHolder target;

  public HomeAdapter$HomeCertificateGroupViewHolder_ViewBinding(
      HomeAdapter.HomeCertificateGroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with this id or the view is of another type;
    // the quoted text names the field in that error.
    target.background = Utils.findRequiredViewAsType(source, R.id.home_cert_background_iv, "field 'background'", AppCompatImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.home_cert_text_tv, "field 'text'", VerticalTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.home_cert_icon_iv, "field 'icon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeCertificateGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.text = null;
    target.icon = null;
  }
}
