/*
 * Binds the three views of the topic detail screen into the controller's fields, after the base
 * class binding has done its own binding. unbind clears those fields and then lets the base class
 * unbind. A second unbind throws.
 */
package app.solnefen.android.topicdetails;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

public class TopicDetailController_ViewBinding extends ButterKnifeController_ViewBinding {
  private TopicDetailController target;

  @UiThread
  public TopicDetailController_ViewBinding(TopicDetailController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type; the quoted field name is used in that error.
    target.topicDetailsRV = Utils.findRequiredViewAsType(source, R.id.topics_detail_rv, "field 'topicDetailsRV'", RecyclerView.class);
    target.backgroundIV = Utils.findRequiredViewAsType(source, R.id.topics_detail_bg_iv, "field 'backgroundIV'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TopicDetailController target = this.target;
    // The target is cleared below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicDetailsRV = null;
    target.backgroundIV = null;
    target.titleTv = null;

    // The base class is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
