/*
 * Shows the signed-in user's learning profile, a horizontal list of week days and a side drawer
 * menu. After the view is bound, the controller injects its view model, wires the drawer and menu
 * listeners, subscribes to profile responses and only then asks the view model to load the profile
 * for the session's user name. Each successful response is drawn into the text views and the
 * week-day list. The day matching the current session fills the session panel through
 * changeUIByWeekDay, which also points the start button at the part screen or the purchase screen.
 * Menu items close the drawer before navigating, and logout asks for confirmation in a dialog
 * first.
 */
package app.solnefen.android.profile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.part.PartController;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.purchase.PurchaseItem;
import app.solnefen.android.support.SupportController;
import app.solnefen.android.utils.ControllerPushManager;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import javax.inject.Inject;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

public class ProfileController extends ButterKnifeController {

    @BindView(R.id.profile_current_day_tv)
    AppCompatTextView currentDayTV;

    @BindView(R.id.profile_current_week_tv)
    AppCompatTextView currentWeekTV;

    @BindView(R.id.profile_current_part_tv)
    AppCompatTextView currentPartTV;

    @BindView(R.id.profile_current_level)
    AppCompatTextView currentLevelTV;

    @BindView(R.id.profile_current_session_remaining_time_tv)
    AppCompatTextView currentSessionRemainingTimeTimeTV;

    @BindView(R.id.profile_current_session_spent_time_tv)
    AppCompatTextView currentSessionSpentTimeTimeTV;

    @BindView(R.id.profile_current_spent_time_tv)
    AppCompatTextView currentSpentTimeTV;

    @BindView(R.id.profile_current_remaining_tv)
    AppCompatTextView currentRemainingTimeTV;

    @BindView(R.id.profile_greeting_tv)
    AppCompatTextView greetingTV;

    @BindView(R.id.profile_quote_tv)
    AppCompatTextView quoteTV;

    @BindView(R.id.profile_week_day_rv)
    RecyclerView weekDaysRV;

    @Inject
    ProfileViewModel viewModel;

    @BindView(R.id.profile_current_course)
    AppCompatTextView currentCourseTV;

    @BindView(R.id.profile_action_start)
    RippleView startActionRV;

    @BindView(R.id.profile_current_topic_name_tv)
    AppCompatTextView currentTopicNameTV;

    @BindView(R.id.profile_action_go_to_current_day)
    RippleView goToCurrentDayRV;

    @BindView(R.id.menu)
    DuoDrawerLayout drawer;

    @BindView(R.id.menu_layout_fl)
    FrameLayout menuFL;

    //Menu
    @BindView(R.id.menu_home)
    RippleView homeMenu;

    @BindView(R.id.menu_profile)
    RippleView profileMenu;

    @BindView(R.id.menu_gold)
    RippleView goldMenu;

    @BindView(R.id.menu_support)
    RippleView supportMenu;

    @BindView(R.id.menu_logout)
    RippleView logoutMenu;

    @BindView(R.id.profile_action_start_btn)
    AppCompatButton startActionBtn;

    /**
     * Rebuilt on every render of a non-empty week-day list and null until the first one, which is
     * why changeUIByWeekDay checks it before use.
     */
    private WeekDayItemsAdapter adapter;

    /**
     * Root view kept from inflateView; a success response that arrives while it is still null is
     * dropped, and the layout manager takes its context from it.
     */
    private View view;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Week day whose session id equals the profile's current session id. It is not reset between
     * renders, so a later profile with no matching day keeps the previous value here and in the
     * adapter.
     */
    private WeekDay currentWeekDay;

    private Profile profile;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.profile, container, false);
        return view;
    }

    @Override
    protected void onViewBound(@NonNull View view) {
        // Injection has to come first because the observe and load calls below use viewModel.
        ConductorInjection.inject(this);

        // The toggle links the drawer to the toolbar's navigation button, and syncState then
        // matches that button to the drawer's present open or closed state.
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(MainActivity.getInstance(),
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.setDrawerListener(drawerToggle);

        drawerToggle.syncState();


        // Subscribing before loadProfile is called means the result of that load reaches
        // processProfileResponse.
        viewModel.profileResponse().observe(this, this::processProfileResponse);
        homeMenu.setOnRippleCompleteListener(this::goToHome);
        profileMenu.setOnRippleCompleteListener(this::goToProfile);
        goldMenu.setOnRippleCompleteListener(this::goToGoldPack);
        supportMenu.setOnRippleCompleteListener(this::goToSupport);
        logoutMenu.setOnRippleCompleteListener(this::logout);
        menuFL.setVisibility(View.VISIBLE);
        viewModel.loadProfile(Application.getInstance().getSession().getUserName());

    }

    /**
     * Only SUCCESS and ERROR are handled; any other status leaves the screen as it is. An
     * exception thrown while rendering is caught and printed, so it does not propagate out of the
     * observer.
     */
    private void processProfileResponse(Response<Profile> response) {
        switch (response.status) {
            case SUCCESS:
                if (view == null) {
                    return;
                }
                if (response.data == null) {
                    return;
                }
                try {
                    renderProfileDataState(response.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ERROR:
                if(response.error != null){
                    response.error.printStackTrace();
                }
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    private void renderProfileDataState(@NonNull Profile profile) {

        this.profile = profile;

        currentWeekTV.setText(profile.getCurrentWeek());
        currentDayTV.setText(profile.getCurrentDay());
        greetingTV.setText(Application.getInstance().getString(R.string.welcome_back));
        quoteTV.setText(profile.getQuote());
        currentSpentTimeTV.setText(profile.getTotalSpentTime());
        if (profile.getWeekDaysInfo() != null) {
            // Every entry whose session id equals the current one becomes currentWeekDay and is
            // shown, including the case where both ids are null, since Objects.equals treats two
            // nulls as equal. With several matches the last one wins.
            for (WeekDay weekDay : profile.getWeekDaysInfo()) {
                if (Objects.equals(weekDay.getSessionId(), profile.getCurrentSessionId())) {
                    currentWeekDay = weekDay;
                    changeUIByWeekDay(weekDay);
                }
            }
        }
        currentRemainingTimeTV.setText(profile.getTotalRemainingTime());
        weekDaysRV.setHasFixedSize(true);
        // A null or empty list leaves the previous adapter and layout manager in place.
        if (profile.getWeekDaysInfo() != null && !profile.getWeekDaysInfo().isEmpty()) {
            // The adapter receives this controller and currentWeekDay as found by the loop above.
            adapter = new WeekDayItemsAdapter(profile.getWeekDaysInfo(), this, currentWeekDay);
            linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            weekDaysRV.setLayoutManager(linearLayoutManager);
            weekDaysRV.setAdapter(adapter);
            // seq is treated as one-based: a day with seq 3 scrolls to adapter position 2, while a
            // null or non-positive seq skips the scroll.
            if (currentWeekDay != null && currentWeekDay.getSeq() != null && currentWeekDay.getSeq() > 0) {
                linearLayoutManager.scrollToPosition(currentWeekDay.getSeq() - 1);
            }
        }
        // Re-selects the current day and scrolls back to it. With no current day it does nothing,
        // and it scrolls only when this profile has week days (a current day comes from a render
        // of a non-empty list, which also made linearLayoutManager).
        goToCurrentDayRV.setOnRippleCompleteListener(rippleView -> {
            if (currentWeekDay == null) return;
            changeUIByWeekDay(currentWeekDay);
            if (currentWeekDay.getSeq() != null && currentWeekDay.getSeq() > 0) {
                if (profile.getWeekDaysInfo() != null && !profile.getWeekDaysInfo().isEmpty()) {
                    linearLayoutManager.scrollToPosition(currentWeekDay.getSeq() - 1);
                }
            }
        });
    }

    /**
     * Shows one week day in the session panel and rebinds the start action. When an adapter exists
     * it is given the selection and redrawn in full. Each call replaces the start listener, so the
     * button always acts on the last day shown: authorized days open PartController with the
     * session id and name, other days open PurchaseController with a PurchaseItem built from the
     * day here, at selection time, not when the button is tapped.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    void changeUIByWeekDay(@NonNull WeekDay weekDay) {
        if (adapter != null) {
            adapter.setSelectedDay(weekDay);
            adapter.notifyDataSetChanged();
        }
        currentCourseTV.setText(weekDay.getCourseName());
        currentLevelTV.setText(weekDay.getLevelName());
        currentTopicNameTV.setText(weekDay.getTopicName());
        currentSessionRemainingTimeTimeTV.setText(weekDay.getRemainingTime());
        currentSessionSpentTimeTimeTV.setText(weekDay.getSpentTime());
        currentPartTV.setText(weekDay.getPartName());
        if (weekDay.getAuthorized()) {
            startActionBtn.setText(Application.getInstance().getResources().getString(R.string.start_action));
            startActionRV.setOnRippleCompleteListener(view ->
                    ControllerPushManager.push(getRouter(), new PartController(weekDay.getSessionId(), weekDay.getSessionName())));
        } else {
            startActionBtn.setText(Application.getInstance().getResources().getString(R.string.buy_action));
            startActionBtn.setText(Application.getInstance().getResources().getString(R.string.buy_action));
            PurchaseItem purchaseItem = new PurchaseItem(weekDay);
            startActionRV.setOnRippleCompleteListener(view ->
                    ControllerPushManager.push(getRouter(), new PurchaseController(purchaseItem)));
        }
    }

    /**
     * setRoot replaces the whole back stack with the home screen, unlike the other menu actions,
     * which push onto it.
     */
    private void goToHome(RippleView rippleView) {
        drawer.closeDrawer();
        getRouter().setRoot(RouterTransaction.with(new HomeController())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * This screen is already showing, so only the drawer closes.
     */
    private void goToProfile(RippleView rippleView) {
        drawer.closeDrawer();
    }

    private void goToGoldPack(RippleView rippleView) {
        drawer.closeDrawer();
        // A bought pack only shows a toast; any other pack state opens the pack-state screen.
        if (Application.getInstance().getSession().getPackState() == PackState.bought) {
            Toasty.info(MainActivity.getInstance(), "You are gold currently!").show();
        } else {
            ControllerPushManager.push(getRouter(), new PackStateController());
        }
    }

    private void goToSupport(RippleView rippleView) {
        drawer.closeDrawer();
        ControllerPushManager.push(getRouter(), new SupportController());
    }

    private void logout(RippleView rippleView) {
        drawer.closeDrawer();
        showLogOutDialog();
    }

    @SuppressLint("SetTextI18n")
    private void showLogOutDialog() {
        // The dialog uses the activity instance as its context, and its window background is set
        // transparent.
        Dialog dialog = new Dialog(MainActivity.getInstance());
        dialog.setContentView(R.layout.yes_no_dialog);
        dialog.setTitle("LogOut");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView message = dialog.findViewById(R.id.textDialogYesNoMessage);
        message.setText("Are you sure to logout?");
        AppCompatImageView yesBtn = dialog.findViewById(R.id.btnDialogYes);
        // Yes clears stored preferences and application data, then makes the introduction screen
        // the only controller on the router before dismissing the dialog.
        yesBtn.setOnClickListener(v -> {
            Prefs.clear();
            Application.getInstance().clearApplicationData();
            getRouter().setRoot(RouterTransaction.with(new IntroductionController()));
            dialog.dismiss();
        });
        AppCompatImageView noBtn = dialog.findViewById(R.id.btnDialogNo);
        noBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
