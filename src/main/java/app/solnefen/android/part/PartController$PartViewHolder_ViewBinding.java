/*
 * Copies the three views of one part card into a PartController.PartViewHolder and sets them back
 * to null on unbind. The constructor must run after the part item layout is inside the source
 * view, because each lookup fails when its id is absent.
 */
package app.solnefen.android.part;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartController$PartViewHolder_ViewBinding implements Unbinder {
  private PartController.PartViewHolder target;

  public PartController$PartViewHolder_ViewBinding(PartController.PartViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.part_item_name_tv, "field 'name'", TextView.class);
    target.backgroundIV = Utils.findRequiredViewAsType(source, R.id.part_item_bg_iv, "field 'backgroundIV'", AppCompatImageView.class);
    target.isDoneIV = Utils.findRequiredViewAsType(source, R.id.part_item_done_iv, "field 'isDoneIV'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PartController.PartViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.backgroundIV = null;
    target.isDoneIV = null;
  }
}
