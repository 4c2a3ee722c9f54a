/*
 * Wires a CharacterSentencePairViewHolder to its row layout: the constructor finds the sentence
 * text view and the character image view in the source view and stores them in the holder's
 * fields, and unbind clears them again. ButterKnife.bind in the holder's constructor reaches this
 * class.
 */
package app.solnefen.android.wordextrapart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CharacterSentenceAdapter$CharacterSentencePairViewHolder_ViewBinding implements Unbinder {
  private CharacterSentenceAdapter.CharacterSentencePairViewHolder target;

  @UiThread
  public CharacterSentenceAdapter$CharacterSentencePairViewHolder_ViewBinding(
      CharacterSentenceAdapter.CharacterSentencePairViewHolder target, View source) {
    this.target = target;

    target.sentenceTV = Utils.findRequiredViewAsType(source, R.id.sentence_tv, "field 'sentenceTV'", TextView.class);
    target.characterIV = Utils.findRequiredViewAsType(source, R.id.character_iv, "field 'characterIV'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacterSentenceAdapter.CharacterSentencePairViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentenceTV = null;
    target.characterIV = null;
  }
}
