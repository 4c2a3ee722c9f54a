/*
 * Connects the controller's view fields to the views of a bound layout. The constructor first lets
 * the base binding fill the parent's fields, then looks up each id and casts the view to the
 * field's type, failing when a view is missing or has another type. unbind reverses this: it nulls
 * every field so the controller holds no views once its view is gone, then lets the base binding
 * clear its own fields.
 */
package app.solnefen.android.wordextrapart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;
import app.solnefen.android.common.view.DrawPanel;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;

public class WordExtraPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * Non-null while the views are bound; unbind clears it to mark the bindings as released.
   */
  private WordExtraPartController target;

  public WordExtraPartController_ViewBinding(WordExtraPartController target, View source) {
    super(target, source);

    this.target = target;

    // Each description string names the field in the error thrown when the id is absent or the
    // view has another type.
    target.wordExtraPartVV = Utils.findRequiredViewAsType(source, R.id.word_extra_part_vv, "field 'wordExtraPartVV'", PlayerView.class);
    target.wordExtraPartPracticeRV = Utils.findRequiredViewAsType(source, R.id.word_extra_part_practice_rv, "field 'wordExtraPartPracticeRV'", RecyclerView.class);
    target.wordExtraPartPracticeContainerFl = Utils.findRequiredViewAsType(source, R.id.word_extra_practice_container_fl, "field 'wordExtraPartPracticeContainerFl'", ScrollView.class);
    target.drawConnectionView = Utils.findRequiredViewAsType(source, R.id.word_extra_practice_draw_panel, "field 'drawConnectionView'", DrawPanel.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nextItemFL = Utils.findRequiredViewAsType(source, R.id.next_item, "field 'nextItemFL'", FrameLayout.class);
    target.nextItemText = Utils.findRequiredViewAsType(source, R.id.next_item_text, "field 'nextItemText'", TextView.class);
    target.nextItemRV = Utils.findRequiredViewAsType(source, R.id.next_item_rv, "field 'nextItemRV'", RippleView.class);
    target.hintItemFL = Utils.findRequiredViewAsType(source, R.id.hint_item, "field 'hintItemFL'", FrameLayout.class);
    target.hintItemRV = Utils.findRequiredViewAsType(source, R.id.hint_item_rv, "field 'hintItemRV'", RippleView.class);
    target.previousItemText = Utils.findRequiredViewAsType(source, R.id.previous_item_text, "field 'previousItemText'", TextView.class);
    target.previousItemFL = Utils.findRequiredViewAsType(source, R.id.previous_item, "field 'previousItemFL'", FrameLayout.class);
    target.previousItemRV = Utils.findRequiredViewAsType(source, R.id.previous_item_rv, "field 'previousItemRV'", RippleView.class);
    target.questionNumber = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WordExtraPartController target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordExtraPartVV = null;
    target.wordExtraPartPracticeRV = null;
    target.wordExtraPartPracticeContainerFl = null;
    target.drawConnectionView = null;
    target.titleRV = null;
    target.title = null;
    target.nextItemFL = null;
    target.nextItemText = null;
    target.nextItemRV = null;
    target.hintItemFL = null;
    target.hintItemRV = null;
    target.previousItemText = null;
    target.previousItemFL = null;
    target.previousItemRV = null;
    target.questionNumber = null;

    // Base fields are cleared last, the reverse of the constructor, which binds the base first.
    super.unbind();
  }
}
