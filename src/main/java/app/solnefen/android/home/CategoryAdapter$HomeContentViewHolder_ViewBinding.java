/*
 * Binds a content row's name, image and lock views by id into its view holder, and releases them
 * again in unbind by nulling those fields.
 */
package app.solnefen.android.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryAdapter$HomeContentViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.HomeContentViewHolder target;

  public CategoryAdapter$HomeContentViewHolder_ViewBinding(CategoryAdapter.HomeContentViewHolder target,
      View source) {
    // The target is kept only so unbind can reach the same holder later.
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.home_item_name, "field 'name'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.home_item_image, "field 'background'", AppCompatImageView.class);
    target.locked = Utils.findRequiredViewAsType(source, R.id.home_item_locked, "field 'locked'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.HomeContentViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.background = null;
    target.locked = null;
  }
}
