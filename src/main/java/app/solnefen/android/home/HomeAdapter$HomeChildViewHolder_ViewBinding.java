/*
 * Fills the name, image and lock views of a topic row from its layout, and clears them on unbind.
 * The holder's ButterKnife.bind call runs this constructor, and target is kept only so that unbind
 * can null those fields exactly once.
 */
package app.solnefen.android.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAdapter$HomeChildViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeChildViewHolder target;

  public HomeAdapter$HomeChildViewHolder_ViewBinding(HomeAdapter.HomeChildViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.home_item_name, "field 'name'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.home_item_image, "field 'background'", AppCompatImageView.class);
    target.locked = Utils.findRequiredViewAsType(source, R.id.home_item_locked, "field 'locked'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeChildViewHolder target = this.target;
    // Because target is set to null just below, a second unbind call reaches this check and throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.background = null;
    target.locked = null;
  }
}
