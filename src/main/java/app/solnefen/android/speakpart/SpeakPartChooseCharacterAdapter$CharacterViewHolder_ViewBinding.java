/*
 * Binds a CharacterViewHolder to its row views. The constructor looks up the name text, the
 * container and the avatar image by id and checks each one against the field's type; unbind
 * releases them again.
 */
package app.solnefen.android.speakpart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakPartChooseCharacterAdapter$CharacterViewHolder_ViewBinding implements Unbinder {
  private SpeakPartChooseCharacterAdapter.CharacterViewHolder target;

  public SpeakPartChooseCharacterAdapter$CharacterViewHolder_ViewBinding(SpeakPartChooseCharacterAdapter.CharacterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the row or holds a view of another type.
    target.chooseCharacterNameTV = Utils.findRequiredViewAsType(source, R.id.choose_character_name_TV, "field 'chooseCharacterNameTV'", TextView.class);
    target.chooseCharacterContainer = Utils.findRequiredViewAsType(source, R.id.choose_character_container_LL, "field 'chooseCharacterContainer'", LinearLayout.class);
    target.chooseCharacterAvatarIV = Utils.findRequiredViewAsType(source, R.id.choose_character_avatar_IV, "field 'chooseCharacterAvatarIV'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SpeakPartChooseCharacterAdapter.CharacterViewHolder target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCharacterNameTV = null;
    target.chooseCharacterContainer = null;
    target.chooseCharacterAvatarIV = null;
  }
}
