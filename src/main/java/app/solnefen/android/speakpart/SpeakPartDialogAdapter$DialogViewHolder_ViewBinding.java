/*
 * Binds the twelve view fields of a DialogViewHolder to the views with matching ids found under a
 * source view, and nulls them all again on unbind. The constructor does all the lookups at once,
 * so the holder's fields are usable as soon as it returns. The unbind method empties the target
 * reference before clearing the fields, so it works only once; a second call throws
 * IllegalStateException.
 */
package app.solnefen.android.speakpart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakPartDialogAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks that the bindings were already
   * cleared.
   */
  private SpeakPartDialogAdapter.DialogViewHolder target;

  public SpeakPartDialogAdapter$DialogViewHolder_ViewBinding(
      SpeakPartDialogAdapter.DialogViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class; the quoted
    // field name goes into the error raised when the view is missing or of the wrong type.
    target.dialogItemTextTV = Utils.findRequiredViewAsType(source, R.id.dialog_item_text_tv, "field 'dialogItemTextTV'", TextView.class);
    target.dialogItemCharacterAvatarIV = Utils.findRequiredViewAsType(source, R.id.dialog_item_character_avatar_iv, "field 'dialogItemCharacterAvatarIV'", AppCompatImageView.class);
    target.dialogItemCharacterNameTV = Utils.findRequiredViewAsType(source, R.id.dialog_item_character_name_tv, "field 'dialogItemCharacterNameTV'", TextView.class);
    target.dialogItemPlayPauseFL = Utils.findRequiredViewAsType(source, R.id.dialog_item_play_pause_fl, "field 'dialogItemPlayPauseFL'", FrameLayout.class);
    target.dialogItemPlayPauseIB = Utils.findRequiredViewAsType(source, R.id.dialog_item_play_pause_ib, "field 'dialogItemPlayPauseIB'", AppCompatImageButton.class);
    target.dialogItemPlayPauseTV = Utils.findRequiredViewAsType(source, R.id.dialog_item_play_pause_tv, "field 'dialogItemPlayPauseTV'", AppCompatTextView.class);
    target.dialogItemRecordPauseFL = Utils.findRequiredViewAsType(source, R.id.dialog_item_record_pause_fl, "field 'dialogItemRecordPauseFL'", FrameLayout.class);
    target.dialogItemRecordPauseIB = Utils.findRequiredViewAsType(source, R.id.dialog_item_record_pause_ib, "field 'dialogItemRecordPauseIB'", AppCompatImageButton.class);
    target.dialogItemRecordPauseTV = Utils.findRequiredViewAsType(source, R.id.dialog_item_record_pause_tv, "field 'dialogItemRecordPauseTV'", AppCompatTextView.class);
    target.dialogItemPlayRecordedFL = Utils.findRequiredViewAsType(source, R.id.dialog_item_play_recorded_fl, "field 'dialogItemPlayRecordedFL'", FrameLayout.class);
    target.dialogItemPlayRecordedIB = Utils.findRequiredViewAsType(source, R.id.dialog_item_play_recorded_ib, "field 'dialogItemPlayRecordedIB'", AppCompatImageButton.class);
    target.dialogItemPlayRecordedTV = Utils.findRequiredViewAsType(source, R.id.dialog_item_play_recorded_tv, "field 'dialogItemPlayRecordedTV'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the nulling below still reaches the holder
    // while a repeat call sees null and throws.
    SpeakPartDialogAdapter.DialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are the same twelve that the constructor binds, so that no field keeps a
    // reference to a view after unbind.
    target.dialogItemTextTV = null;
    target.dialogItemCharacterAvatarIV = null;
    target.dialogItemCharacterNameTV = null;
    target.dialogItemPlayPauseFL = null;
    target.dialogItemPlayPauseIB = null;
    target.dialogItemPlayPauseTV = null;
    target.dialogItemRecordPauseFL = null;
    target.dialogItemRecordPauseIB = null;
    target.dialogItemRecordPauseTV = null;
    target.dialogItemPlayRecordedFL = null;
    target.dialogItemPlayRecordedIB = null;
    target.dialogItemPlayRecordedTV = null;
  }
}
