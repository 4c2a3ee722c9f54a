/*
 * Binds the four views that WatchPartController marks with @BindView after the base binding has
 * run, and nulls them again before the base unbinding. findRequiredViewAsType throws if an id is
 * missing from the layout or the view has another type, so the layout must hold all four.
 */
package app.solnefen.android.watchpart;

import android.view.View;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class WatchPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private WatchPartController target;

  public WatchPartController_ViewBinding(WatchPartController target, View source) {
    super(target, source);
    this.target = target;

    target.watchPartVV = Utils.findRequiredViewAsType(source, R.id.watch_part_vv, "field 'watchPartVV'", PlayerView.class);
    target.watchPartDescriptionTV = Utils.findRequiredViewAsType(source, R.id.watch_part_description_tv, "field 'watchPartDescriptionTV'", TextView.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchPartController target = this.target;
    // A second unbind fails here because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watchPartVV = null;
    target.watchPartDescriptionTV = null;
    target.titleRV = null;
    target.title = null;

    super.unbind();
  }
}
