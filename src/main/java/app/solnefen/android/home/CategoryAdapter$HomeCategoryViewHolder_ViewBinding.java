/*
 * Wires a category row's views into its view holder: the constructor looks up four child views by
 * id in the row's root view and assigns them to the holder's fields, and unbind later nulls those
 * fields so the holder no longer references the views. Each lookup is required, so a layout
 * missing any of these ids fails as soon as the row is bound.
 */
package app.solnefen.android.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryAdapter$HomeCategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.HomeCategoryViewHolder target;

  public CategoryAdapter$HomeCategoryViewHolder_ViewBinding(CategoryAdapter.HomeCategoryViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.home_item_name, "field 'name'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.home_item_image, "field 'background'", AppCompatImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.home_item_image_close, "field 'closeIv'", AppCompatImageView.class);
    target.openIv = Utils.findRequiredViewAsType(source, R.id.home_item_image_open, "field 'openIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.HomeCategoryViewHolder target = this.target;
    // Clearing target right after this check makes unbind one-shot, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.background = null;
    target.closeIv = null;
    target.openIv = null;
  }
}
