/*
 * Connects the name, background and locked fields of FlatCategoryAdapter.HomeContentViewHolder to
 * the views with matching ids in a card, and releases them on unbind. Each lookup fails at
 * construction if the id is missing or the view has another type.
 */
package app.solnefen.android.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlatCategoryAdapter$HomeContentViewHolder_ViewBinding implements Unbinder {
    private FlatCategoryAdapter.HomeContentViewHolder target;

    public FlatCategoryAdapter$HomeContentViewHolder_ViewBinding(FlatCategoryAdapter.HomeContentViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.home_item_name, "field 'name'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.home_item_image, "field 'background'", AppCompatImageView.class);
        target.locked = Utils.findRequiredViewAsType(source, R.id.home_item_locked, "field 'locked'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        FlatCategoryAdapter.HomeContentViewHolder target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.background = null;
        target.locked = null;
    }
}
