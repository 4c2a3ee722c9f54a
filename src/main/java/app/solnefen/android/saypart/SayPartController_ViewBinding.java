/*
 * ButterKnife-style binding for the say-part screen. The constructor first lets the base binding
 * bind, then finds seventeen views and writes them into the controller's fields. unbind sets the
 * same seventeen fields back to null and then calls the base unbind. Views are bound once per
 * binding, and a second unbind throws.
 */
package app.solnefen.android.saypart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class SayPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private SayPartController target;

  /**
   * super runs first, so the base binding's views are in place before any of this screen's
   * lookups.
   */
  public SayPartController_ViewBinding(SayPartController target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class; the quoted string
    // names the field in the error message.
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.questionNumber = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
    target.sentenceTV = Utils.findRequiredViewAsType(source, R.id.say_part_sentence_tv, "field 'sentenceTV'", TextView.class);
    target.playIB = Utils.findRequiredViewAsType(source, R.id.say_part_play_ib, "field 'playIB'", AppCompatImageButton.class);
    target.playTV = Utils.findRequiredViewAsType(source, R.id.say_part_play_tv, "field 'playTV'", AppCompatTextView.class);
    target.recordIB = Utils.findRequiredViewAsType(source, R.id.say_part_record_ib, "field 'recordIB'", AppCompatImageButton.class);
    target.recordTV = Utils.findRequiredViewAsType(source, R.id.say_part_record_tv, "field 'recordTV'", AppCompatTextView.class);
    target.compareIB = Utils.findRequiredViewAsType(source, R.id.say_part_compare_ib, "field 'compareIB'", AppCompatImageButton.class);
    target.compareTV = Utils.findRequiredViewAsType(source, R.id.say_part_compare_tv, "field 'compareTV'", AppCompatTextView.class);
    target.nextItemFL = Utils.findRequiredViewAsType(source, R.id.next_item, "field 'nextItemFL'", FrameLayout.class);
    target.nextItemText = Utils.findRequiredViewAsType(source, R.id.next_item_text, "field 'nextItemText'", TextView.class);
    target.nextItemRV = Utils.findRequiredViewAsType(source, R.id.next_item_rv, "field 'nextItemRV'", RippleView.class);
    target.hintItemFL = Utils.findRequiredViewAsType(source, R.id.hint_item, "field 'hintItemFL'", FrameLayout.class);
    target.previousItemText = Utils.findRequiredViewAsType(source, R.id.previous_item_text, "field 'previousItemText'", TextView.class);
    target.previousItemFL = Utils.findRequiredViewAsType(source, R.id.previous_item, "field 'previousItemFL'", FrameLayout.class);
    target.previousItemRV = Utils.findRequiredViewAsType(source, R.id.previous_item_rv, "field 'previousItemRV'", RippleView.class);
  }

  @Override
  public void unbind() {
    SayPartController target = this.target;
    // Guards against a repeated unbind: target is nulled next, so a second call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the controller outlive its view hierarchy without keeping
    // the destroyed views reachable.
    target.titleRV = null;
    target.title = null;
    target.questionNumber = null;
    target.sentenceTV = null;
    target.playIB = null;
    target.playTV = null;
    target.recordIB = null;
    target.recordTV = null;
    target.compareIB = null;
    target.compareTV = null;
    target.nextItemFL = null;
    target.nextItemText = null;
    target.nextItemRV = null;
    target.hintItemFL = null;
    target.previousItemText = null;
    target.previousItemFL = null;
    target.previousItemRV = null;

    // The base binding is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
