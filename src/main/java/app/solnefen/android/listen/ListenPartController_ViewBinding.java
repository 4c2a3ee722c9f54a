/*
 * Binds and unbinds ListenPartController's view fields. The constructor first lets the base class
 * bind its own views, then looks up each field's id in the source view and casts it to the field's
 * type. unbind clears those fields and then lets the base class clear its own. The target field
 * doubles as a bound flag.
 */
package app.solnefen.android.listen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

@SuppressWarnings("unchecked")
public class ListenPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * This is non-null while bound. unbind nulls it, which is how a repeat call is detected.
   */
  private ListenPartController target;

  public ListenPartController_ViewBinding(ListenPartController target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not of the named type.
    // The string names the field in that error.
    target.audioPlayerPlayRV = Utils.findRequiredViewAsType(source, R.id.listen_part_audio_player_play_rv, "field 'audioPlayerPlayRV'", RippleView.class);
    target.audioPlayerPauseRV = Utils.findRequiredViewAsType(source, R.id.listen_part_audio_player_pause_rv, "field 'audioPlayerPauseRV'", RippleView.class);
    target.audioPlayerRuntimeTextView = Utils.findRequiredViewAsType(source, R.id.listen_part_audio_player_run_time_TV, "field 'audioPlayerRuntimeTextView'", TextView.class);
    target.questionNumber = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'questionNumber'", TextView.class);
    target.audioPlayerTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.listen_part_audio_player_total_time_TV, "field 'audioPlayerTotalTimeTextView'", TextView.class);
    target.audioPlayerSeekBar = Utils.findRequiredViewAsType(source, R.id.listen_part_audio_player_SB, "field 'audioPlayerSeekBar'", SeekBar.class);
    target.listenRV = Utils.findRequiredViewAsType(source, R.id.listen_rv, "field 'listenRV'", RecyclerView.class);
    target.correctAnswer = Utils.findRequiredViewAsType(source, R.id.listen_part_correct_answer, "field 'correctAnswer'", TextView.class);
    target.listenAnswerPlaceHolderRV = Utils.findRequiredViewAsType(source, R.id.listen_answer_place_holder_rv, "field 'listenAnswerPlaceHolderRV'", RecyclerView.class);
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
  }

  @Override
  public void unbind() {
    ListenPartController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind throws rather than running
    // twice.
    this.target = null;

    // Every bound field is nulled, so the controller holds none of the released views.
    target.audioPlayerPlayRV = null;
    target.audioPlayerPauseRV = null;
    target.audioPlayerRuntimeTextView = null;
    target.questionNumber = null;
    target.audioPlayerTotalTimeTextView = null;
    target.audioPlayerSeekBar = null;
    target.listenRV = null;
    target.correctAnswer = null;
    target.listenAnswerPlaceHolderRV = null;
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

    // The base class unbinds its views after this class does, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
