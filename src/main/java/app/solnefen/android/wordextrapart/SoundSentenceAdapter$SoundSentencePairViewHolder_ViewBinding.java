/*
 * Connects a SoundSentencePairViewHolder to its row layout. The constructor finds the sentence
 * text and three image buttons, one for playing the reference sound, one for recording and one for
 * playing the recording, and stores each in the holder. unbind sets those fields to null and
 * forgets the holder.
 */
package app.solnefen.android.wordextrapart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SoundSentenceAdapter$SoundSentencePairViewHolder_ViewBinding implements Unbinder {
  private SoundSentenceAdapter.SoundSentencePairViewHolder target;

  @UiThread
  public SoundSentenceAdapter$SoundSentencePairViewHolder_ViewBinding(
      SoundSentenceAdapter.SoundSentencePairViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.sentenceTV = Utils.findRequiredViewAsType(source, R.id.sentence_tv, "field 'sentenceTV'", TextView.class);
    target.playPauseIB = Utils.findRequiredViewAsType(source, R.id.play_pause_ib, "field 'playPauseIB'", AppCompatImageButton.class);
    target.recordPauseIB = Utils.findRequiredViewAsType(source, R.id.record_pause_ib, "field 'recordPauseIB'", AppCompatImageButton.class);
    target.playRecordedIB = Utils.findRequiredViewAsType(source, R.id.play_recorded_ib, "field 'playRecordedIB'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundSentenceAdapter.SoundSentencePairViewHolder target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentenceTV = null;
    target.playPauseIB = null;
    target.recordPauseIB = null;
    target.playRecordedIB = null;
  }
}
