/*
 * Binds SpeakPartController's five views from the inflated layout after the base binding has bound
 * the base controller's views. Unbinding runs in reverse: these fields are nulled first, then the
 * base binding runs.
 */
package app.solnefen.android.speakpart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class SpeakPartController_ViewBinding extends ButterKnifeController_ViewBinding {
  private SpeakPartController target;

  public SpeakPartController_ViewBinding(SpeakPartController target, View source) {
    // The base binding runs first, so base fields are set before these lookups; a missing or
    // mistyped view throws IllegalStateException here.
    super(target, source);

    this.target = target;

    target.speakPartDialogRV = Utils.findRequiredViewAsType(source, R.id.speak_part_dialogs_rv, "field 'speakPartDialogRV'", RecyclerView.class);
    target.speakPartChooseCharacterRipV = Utils.findRequiredViewAsType(source, R.id.speak_part_choose_character_ripv, "field 'speakPartChooseCharacterRipV'", RippleView.class);
    target.speakPartChooseCharacterRV = Utils.findRequiredViewAsType(source, R.id.speak_part_choose_character_rv, "field 'speakPartChooseCharacterRV'", RecyclerView.class);
    target.titleRV = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRV'", RippleView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeakPartController target = this.target;
    // The cleared target makes a second unbind throw before the base unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speakPartDialogRV = null;
    target.speakPartChooseCharacterRipV = null;
    target.speakPartChooseCharacterRV = null;
    target.titleRV = null;
    target.title = null;

    super.unbind();
  }
}
