/*
 * Looks up the four views of a level header row: its name and background, plus the two arrow
 * images that the adapter swaps to show whether the group is open. unbind drops every one of them
 * and the holder reference, so the binding can be undone only once.
 */
package app.solnefen.android.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeAdapter$HomeLevelGroupViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeLevelGroupViewHolder target;

  public HomeAdapter$HomeLevelGroupViewHolder_ViewBinding(HomeAdapter.HomeLevelGroupViewHolder target,
      View source) {
    this.target = target;

    // The name and image ids are the same ids the topic row uses. This works because each holder
    // searches only inside its own inflated row view.
    target.name = Utils.findRequiredViewAsType(source, R.id.home_item_name, "field 'name'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.home_item_image, "field 'background'", AppCompatImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.home_item_image_close, "field 'closeIv'", AppCompatImageView.class);
    target.openIv = Utils.findRequiredViewAsType(source, R.id.home_item_image_open, "field 'openIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeLevelGroupViewHolder target = this.target;
    // After the first unbind, target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.background = null;
    target.closeIv = null;
    target.openIv = null;
  }
}
