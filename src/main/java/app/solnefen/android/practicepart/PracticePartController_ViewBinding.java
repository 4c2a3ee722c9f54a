/*
 * Binds the views of the practice part layout to the fields of PracticePartController and clears
 * them again. The constructor runs the parent binding first, then looks up each id in the inflated
 * view and assigns it after a type check. unbind reverses this, nulling every field before handing
 * over to the parent. The two calls must be paired: a binding can be cleared only once.
 */
package app.solnefen.android.practicepart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexboxLayout;

public class PracticePartController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private PracticePartController target;

  @UiThread
  public PracticePartController_ViewBinding(PracticePartController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the layout or
    // the view has another type, so the layout and the field declarations must stay in step.
    target.practicePartVV = Utils.findRequiredViewAsType(source, R.id.practice_part_vv, "field 'practicePartVV'", PlayerView.class);
    target.practicePartFL = Utils.findRequiredViewAsType(source, R.id.practice_part_fl, "field 'practicePartFL'", FlexboxLayout.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.nextItemFL = Utils.findRequiredViewAsType(source, R.id.next_item, "field 'nextItemFL'", FrameLayout.class);
    target.nextItemText = Utils.findRequiredViewAsType(source, R.id.next_item_text, "field 'nextItemText'", TextView.class);
    target.nextItemRV = Utils.findRequiredViewAsType(source, R.id.next_item_rv, "field 'nextItemRV'", RippleView.class);
    target.hintItemFL = Utils.findRequiredViewAsType(source, R.id.hint_item, "field 'hintItemFL'", FrameLayout.class);
    target.hintItemRV = Utils.findRequiredViewAsType(source, R.id.hint_item_rv, "field 'hintItemRV'", RippleView.class);
    target.previousItemText = Utils.findRequiredViewAsType(source, R.id.previous_item_text, "field 'previousItemText'", TextView.class);
    target.previousItemFL = Utils.findRequiredViewAsType(source, R.id.previous_item, "field 'previousItemFL'", FrameLayout.class);
    target.previousItemRV = Utils.findRequiredViewAsType(source, R.id.previous_item_rv, "field 'previousItemRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.questionNumber = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticePartController target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released views be collected while the controller lives on; later
    // use of them then fails with a NullPointerException.
    target.practicePartVV = null;
    target.practicePartFL = null;
    target.titleRV = null;
    target.nextItemFL = null;
    target.nextItemText = null;
    target.nextItemRV = null;
    target.hintItemFL = null;
    target.hintItemRV = null;
    target.previousItemText = null;
    target.previousItemFL = null;
    target.previousItemRV = null;
    target.title = null;
    target.questionNumber = null;

    // The parent unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}
