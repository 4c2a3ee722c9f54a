/*
 * Binds the session_rv RecyclerView into SessionController on top of the bindings of
 * ButterKnifeController_ViewBinding, and clears it on unbind.
 */
package app.solnefen.android.session;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

public class SessionController_ViewBinding extends ButterKnifeController_ViewBinding {
  private SessionController target;

  public SessionController_ViewBinding(SessionController target, View source) {
    // The base class binds its fields first; unbind undoes this in reverse, clearing sessionsRV
    // before delegating to super.
    super(target, source);

    this.target = target;

    target.sessionsRV = Utils.findRequiredViewAsType(source, R.id.session_rv, "field 'sessionsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SessionController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionsRV = null;

    super.unbind();
  }
}
