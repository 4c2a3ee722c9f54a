/*
 * Binds and unbinds the controller's five view fields. The constructor first lets the parent
 * binding handle its views, then looks up each view by id and type in the inflated layout, failing
 * if any view is missing or of another type. unbind clears these fields before the parent's, and
 * it works only once.
 */
package app.solnefen.android.learn;

import android.view.View;
import android.widget.TextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class LearnPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private LearnPartController target;

  public LearnPartController_ViewBinding(LearnPartController target, View source) {
    super(target, source);

    this.target = target;

    target.learnPartVV = Utils.findRequiredViewAsType(source, R.id.learn_part_vv, "field 'learnPartVV'", PlayerView.class);
    target.learnPartTV = Utils.findRequiredViewAsType(source, R.id.learn_part_text_tv, "field 'learnPartTV'", TextView.class);
    target.learnPartDownloadBtn = Utils.findRequiredViewAsType(source, R.id.learn_part_download_rv, "field 'learnPartDownloadBtn'", RippleView.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnPartController target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learnPartVV = null;
    target.learnPartTV = null;
    target.learnPartDownloadBtn = null;
    target.titleRV = null;
    target.title = null;

    super.unbind();
  }
}
