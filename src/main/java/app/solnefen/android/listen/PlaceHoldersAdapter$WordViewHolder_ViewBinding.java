/*
 * Binds the two views of a placeholder row to its view holder's fields and clears them again. The
 * constructor looks each view up by id and casts it, failing if either is absent or of another
 * type. unbind nulls the target before the fields, so a second unbind throws.
 */
package app.solnefen.android.listen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlaceHoldersAdapter$WordViewHolder_ViewBinding implements Unbinder {
    private PlaceHoldersAdapter.WordViewHolder target;

    public PlaceHoldersAdapter$WordViewHolder_ViewBinding(PlaceHoldersAdapter.WordViewHolder target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.place_holder_ll, "field 'linearLayout'", LinearLayout.class);
        target.placeHolderTV = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTV'", TextView.class);
    }

    @Override
    public void unbind() {
        PlaceHoldersAdapter.WordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.placeHolderTV = null;
    }
}
