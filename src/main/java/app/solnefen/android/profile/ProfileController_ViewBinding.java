/*
 * Binds ProfileController's view fields to the views of an inflated layout and clears them again.
 * The constructor lets the base binding fill its own fields first, then looks up every profile
 * view by id. unbind reverses this, nulling the profile fields before the base binding clears its
 * own, and may run only once per binding instance.
 */
package app.solnefen.android.profile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class ProfileController_ViewBinding extends ButterKnifeController_ViewBinding {
  /**
   * Controller being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ProfileController target;

  public ProfileController_ViewBinding(ProfileController target, View source) {
    // Base bindings must exist before the profile fields are set, matching the reverse order used
    // in unbind.
    super(target, source);

    this.target = target;

    // Each lookup requires a view with the given id and type inside source; a missing view or a
    // wrong type throws, naming the field in the message, so the layout and these ids must stay in
    // step. The order of lookups does not matter because each one writes a separate field.
    target.currentWeekTV = Utils.findRequiredViewAsType(source, R.id.profile_current_week_tv, "field 'currentWeekTV'", AppCompatTextView.class);
    target.currentDayTV = Utils.findRequiredViewAsType(source, R.id.profile_current_day_tv, "field 'currentDayTV'", AppCompatTextView.class);
    target.currentSpentTimeTV = Utils.findRequiredViewAsType(source, R.id.profile_current_spent_time_tv, "field 'currentSpentTimeTV'", AppCompatTextView.class);
    target.currentRemainingTimeTV = Utils.findRequiredViewAsType(source, R.id.profile_current_remaining_tv, "field 'currentRemainingTimeTV'", AppCompatTextView.class);
    target.greetingTV = Utils.findRequiredViewAsType(source, R.id.profile_greeting_tv, "field 'greetingTV'", AppCompatTextView.class);
    target.quoteTV = Utils.findRequiredViewAsType(source, R.id.profile_quote_tv, "field 'quoteTV'", AppCompatTextView.class);
    target.currentCourseTV = Utils.findRequiredViewAsType(source, R.id.profile_current_course, "field 'currentCourseTV'", AppCompatTextView.class);
    target.currentLevelTV = Utils.findRequiredViewAsType(source, R.id.profile_current_level, "field 'currentLevelTV'", AppCompatTextView.class);
    target.currentPartTV = Utils.findRequiredViewAsType(source, R.id.profile_current_part_tv, "field 'currentPartTV'", AppCompatTextView.class);
    target.currentTopicNameTV = Utils.findRequiredViewAsType(source, R.id.profile_current_topic_name_tv, "field 'currentTopicNameTV'", AppCompatTextView.class);
    target.currentSessionRemainingTimeTimeTV = Utils.findRequiredViewAsType(source, R.id.profile_current_session_remaining_time_tv, "field 'currentSessionRemainingTimeTimeTV'", AppCompatTextView.class);
    target.currentSessionSpentTimeTimeTV = Utils.findRequiredViewAsType(source, R.id.profile_current_session_spent_time_tv, "field 'currentSessionSpentTimeTimeTV'", AppCompatTextView.class);
    target.weekDaysRV = Utils.findRequiredViewAsType(source, R.id.profile_week_day_rv, "field 'weekDaysRV'", RecyclerView.class);
    target.homeMenu = Utils.findRequiredViewAsType(source, R.id.menu_home, "field 'homeMenu'", RippleView.class);
    target.profileMenu = Utils.findRequiredViewAsType(source, R.id.menu_profile, "field 'profileMenu'", RippleView.class);
    target.goldMenu = Utils.findRequiredViewAsType(source, R.id.menu_gold, "field 'goldMenu'", RippleView.class);
    target.supportMenu = Utils.findRequiredViewAsType(source, R.id.menu_support, "field 'supportMenu'", RippleView.class);
    target.logoutMenu = Utils.findRequiredViewAsType(source, R.id.menu_logout, "field 'logoutMenu'", RippleView.class);
    target.goToCurrentDayRV = Utils.findRequiredViewAsType(source, R.id.profile_action_go_to_current_day, "field 'goToCurrentDayRV'", RippleView.class);
    target.startActionRV = Utils.findRequiredViewAsType(source, R.id.profile_action_start, "field 'startActionRV'", RippleView.class);
    target.startActionBtn = Utils.findRequiredViewAsType(source, R.id.profile_action_start_btn, "field 'startActionBtn'", AppCompatButton.class);
    // The drawer and its menu frame are found in the same source view, so the profile layout must
    // contain the menu views as well.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.menu, "field 'drawer'", DuoDrawerLayout.class);
    target.menuFL = Utils.findRequiredViewAsType(source, R.id.menu_layout_fl, "field 'menuFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProfileController target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the controller.
    this.target = null;

    // Nulling the fields keeps the controller from holding the old view hierarchy after unbinding;
    // controller code that runs afterwards sees nulls in these fields.
    target.currentWeekTV = null;
    target.currentDayTV = null;
    target.currentSpentTimeTV = null;
    target.currentRemainingTimeTV = null;
    target.greetingTV = null;
    target.quoteTV = null;
    target.currentCourseTV = null;
    target.currentLevelTV = null;
    target.currentPartTV = null;
    target.currentTopicNameTV = null;
    target.currentSessionRemainingTimeTimeTV = null;
    target.currentSessionSpentTimeTimeTV = null;
    target.weekDaysRV = null;
    target.homeMenu = null;
    target.profileMenu = null;
    target.goldMenu = null;
    target.supportMenu = null;
    target.logoutMenu = null;
    target.goToCurrentDayRV = null;
    target.startActionRV = null;
    target.startActionBtn = null;
    target.drawer = null;
    target.menuFL = null;

    // Base fields are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
