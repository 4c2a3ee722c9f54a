/*
 * Looks up the twelve views of one session row by id and assigns them to the view holder's fields.
 * These are the name and sequence texts, the picture, the clickable container and four frame and
 * text pairs for the session's parts. unbind nulls every one of those fields and drops its
 * reference to the holder, so a second call throws.
 */
package app.solnefen.android.topicdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopicsDetailAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  private TopicsDetailAdapter.TopicViewHolder target;

  @UiThread
  public TopicsDetailAdapter$TopicViewHolder_ViewBinding(TopicsDetailAdapter.TopicViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.topic_detail_item_name_tv, "field 'name'", TextView.class);
    target.seq = Utils.findRequiredViewAsType(source, R.id.topic_detail_item_seq_tv, "field 'seq'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.topic_detail_item_pic, "field 'picture'", AppCompatImageView.class);
    // The clickable container is bound as an AppCompatImageView, which is the type its holder
    // field declares.
    target.containerCV = Utils.findRequiredViewAsType(source, R.id.topic_item_cv, "field 'containerCV'", AppCompatImageView.class);
    // The four parts each have a FrameLayout wrapper and an AppCompatTextView label; the holder
    // shows or hides the wrapper and writes the label.
    target.part1FL = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_1_fl, "field 'part1FL'", FrameLayout.class);
    target.part1TV = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_1, "field 'part1TV'", AppCompatTextView.class);
    target.part2FL = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_2_fl, "field 'part2FL'", FrameLayout.class);
    target.part2TV = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_2, "field 'part2TV'", AppCompatTextView.class);
    target.part3FL = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_3_fl, "field 'part3FL'", FrameLayout.class);
    target.part3TV = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_3, "field 'part3TV'", AppCompatTextView.class);
    target.part4FL = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_4_fl, "field 'part4FL'", FrameLayout.class);
    target.part4TV = Utils.findRequiredViewAsType(source, R.id.topic_detail_part_4, "field 'part4TV'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicsDetailAdapter.TopicViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.seq = null;
    target.picture = null;
    target.containerCV = null;
    target.part1FL = null;
    target.part1TV = null;
    target.part2FL = null;
    target.part2TV = null;
    target.part3FL = null;
    target.part3TV = null;
    target.part4FL = null;
    target.part4TV = null;
  }
}
