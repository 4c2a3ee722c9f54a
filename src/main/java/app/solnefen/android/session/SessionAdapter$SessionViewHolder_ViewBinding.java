/*
 * Looks up the three views of a session row by id and writes them into the holder's fields, then
 * clears those fields again on unbind.
 */
package app.solnefen.android.session;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SessionAdapter$SessionViewHolder_ViewBinding implements Unbinder {
  private SessionAdapter.SessionViewHolder target;

  public SessionAdapter$SessionViewHolder_ViewBinding(SessionAdapter.SessionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.session_item_name_tv, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.session_item_description_tv, "field 'description'", TextView.class);
    target.containerCV = Utils.findRequiredViewAsType(source, R.id.session_item_cv, "field 'containerCV'", CardView.class);
  }

  @Override
  public void unbind() {
    SessionAdapter.SessionViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.containerCV = null;
  }
}
