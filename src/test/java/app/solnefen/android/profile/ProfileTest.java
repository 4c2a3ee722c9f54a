/*
 * Exercises the profile screen reached from Home's drawer: its texts, the week-day list with one
 * selected day, and moving the selection and back to the current day. It also covers starting a
 * free part, reaching purchase from a locked day, and the drawer items that lead to other screens.
 * Two tests build ProfileViewModel directly and collect whatever reaches RxJavaPlugins' error
 * handler. open, shown and menu wait for the screen to be bound before returning, so the
 * assertions read settled views.
 */
package app.solnefen.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.solnefen.android.AppDriver;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.part.PartController;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.rx.SchedulersFacade;
import app.solnefen.android.support.SupportController;

import backend.Backend;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile: the user's week days, the current day, start or buy, and the drawer's items. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The visible texts of a first-day user in screen order. They are compared with texts(profile)
     * from index 1, so the screen's first text is not checked.
     */
    private static final List<String> PROFILE = List.of("Welcome back", "Practice a little every day.",
            "Week", "1", "Day", "1", "Spent", "00:00:00", "Remaining", "01:47:00",
            "Day 1", "Week 1", "Day 2", "Week 1", "Day 3", "Week 1", "Day 4", "Week 1", "Today",
            "Course", "starter", "Level", "Level 1", "Unit", "Unit 1: Hello", "Part", "Watch",
            "Spent", "00:00:00", "Remaining", "00:27:00", "Start");

    @Test
    public void profileShowsTheWeekDaysStartsTheCurrentOneAndSendsALockedOneToPurchase() throws Exception {
        AppDriver.signIn("09123000050");
        MainActivity activity = AppDriver.launch();
        View profile = open(activity);

        assertEquals(PROFILE, AppDriver.texts(profile).subList(1, PROFILE.size() + 1));
        // Only Day 1, the current day, carries the selection mark.
        assertEquals(List.of(true, false, false, false), selected(profile));
        // Tapping the locked Day 4 selects it and shows its topic with Buy instead of Start.
        AppDriver.tap(day(profile, "Day 4"));
        assertEquals(List.of("Unit 2: Family", "Buy"), List.of(text(profile, R.id.profile_current_topic_name_tv),
                text(profile, R.id.profile_action_start_btn)));
        assertEquals(List.of(false, false, false, true), selected(profile));
        // Going to the current day brings back Start.
        AppDriver.tap(profile.findViewById(R.id.profile_action_go_to_current_day));
        assertEquals("Start", text(profile, R.id.profile_action_start_btn));
        AppDriver.tap(profile.findViewById(R.id.profile_action_start));
        assertTrue(AppDriver.top(activity) instanceof PartController);
        // The first text of the part screen is the session's name.
        assertEquals("Session 1: Saying hello", AppDriver.texts(AppDriver.top(activity).getView()).get(0));

        // Back rebuilds the profile at the current day, so Day 4 has to be tapped again.
        activity.onBackPressed();
        profile = shown(activity);
        AppDriver.tap(day(profile, "Day 4"));
        AppDriver.tap(profile.findViewById(R.id.profile_action_start));
        assertTrue(AppDriver.top(activity) instanceof PurchaseController);

        activity.onBackPressed();
        assertTrue(menu(activity, R.id.menu_gold) instanceof PackStateController);
        activity.onBackPressed();
        assertTrue(menu(activity, R.id.menu_support) instanceof SupportController);
        activity.onBackPressed();
        // Choosing the profile from its own drawer keeps the profile on top.
        assertTrue(menu(activity, R.id.menu_profile) instanceof ProfileController);
        assertTrue(menu(activity, R.id.menu_home) instanceof HomeController);
        // After the drawer round trip, only Home is left on the back stack.
        assertEquals(1, AppDriver.router(activity).getBackstackSize());
    }

    @Test
    public void storedProfileShowsWhenTheServerFails() throws Exception {
        AppDriver.signIn("09123000051");
        MainActivity activity = AppDriver.launch();
        // The first visit stores the profile. The pause after back lets that write finish before
        // the server is made to fail.
        open(activity);
        activity.onBackPressed();
        AppDriver.later(1000);
        // The next request for this user's profile answers 500.
        Backend.failOnce("/api/v1.0/srp/user/profile/09123000051", 500);
        View profile = open(activity);
        // The same texts and selection must come from the stored copy.
        assertEquals(PROFILE, AppDriver.texts(profile).subList(1, PROFILE.size() + 1));
        assertEquals(List.of(true, false, false, false), selected(profile));
    }

    @Test
    public void goToCurrentDayAfterAProfileWithoutWeekDays() throws Exception {
        AppDriver.signIn("09123000052");
        MainActivity activity = AppDriver.launch();
        View profile = open(activity);
        ProfileController controller = (ProfileController) AppDriver.top(activity);
        // data is the object already held by the LiveData; its week days are cleared in place and
        // set again as a success.
        Profile without = controller.viewModel.profileResponse().getValue().data;
        without.setWeekDaysInfo(null);
        controller.viewModel.profileResponse().setValue(Response.success(without));
        // Going to the current day with no week-day list must leave Start shown.
        AppDriver.tap(profile.findViewById(R.id.profile_action_go_to_current_day));
        assertEquals("Start", text(profile, R.id.profile_action_start_btn));
    }

    @Test
    public void profileWithoutWeekDaysWhoseSaveFailsLeavesNoUnhandledError() throws Exception {
        // Every error that reaches RxJavaPlugins is collected; the test expects none.
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        ApplicationDatabase database = AppDriver.database();
        // A ServiceCall subclass whose profile answer has a name and session but no week days.
        ServiceCall server = new ServiceCall(null) {
            @Override
            public ServiceCall.Response authorizedGet(String address) {
                return new ServiceCall.Response(200, "{\"name\":\"Sara\",\"currentSessionId\":1111}");
            }
        };
        // Real repository and use case over the Room DAOs, so the local save runs as in the app.
        ProfileViewModel model = new ProfileViewModel(new ProfileUseCase(new ProfileRepository(server),
                database.weekDayDao(), database.profileDao()), new SchedulersFacade());
        try {
            model.loadProfile("09123000053");
            AppDriver.waitFor("the profile", () -> model.profileResponse().getValue() != null
                    && model.profileResponse().getValue().data != null);
            // Gives the local save that follows the profile time to run and fail before the check.
            AppDriver.later(500);
            assertEquals(List.of(), unhandled);
        } finally {
            RxJavaPlugins.reset();
            database.close();
        }
    }

    /** From Home's drawer. */
    private static View open(MainActivity activity) {
        // Waits for Home's unit text before opening the drawer, so the tap lands on a bound Home.
        View home = activity.findViewById(R.id.main_layout);
        AppDriver.waitFor("home", () -> AppDriver.viewWithText(home, "Unit 1: Hello") != null);
        AppDriver.tap(home.findViewById(R.id.drawerOpenImage));
        AppDriver.tap(home.findViewById(R.id.menu_profile));
        return shown(activity);
    }

    /**
     * Asserts that the profile is on top. It then waits until Day 4 and the "Watch" part are
     * shown, meaning the week days and the current part have both loaded.
     */
    private static View shown(MainActivity activity) {
        assertTrue(AppDriver.top(activity) instanceof ProfileController);
        View profile = AppDriver.top(activity).getView();
        AppDriver.waitFor("the week days", () -> AppDriver.viewWithText(profile, "Day 4") != null
                && "Watch".equals(text(profile, R.id.profile_current_part_tv)));
        AppDriver.idle();
        return profile;
    }

    /** Opens the profile's drawer with the toolbar's button and taps the item. */
    private static Object menu(MainActivity activity, int item) {
        View profile = shown(activity);
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        // Taps every ImageButton child of the toolbar; the test relies on the drawer button being
        // one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) AppDriver.tap(toolbar.getChildAt(i));
        }
        AppDriver.tap(profile.findViewById(item));
        // Lets the screen change finish before the top controller is read.
        AppDriver.later(1000);
        return AppDriver.top(activity);
    }

    private static View day(View profile, String day) {
        return AppDriver.rowOf(AppDriver.viewWithText(profile, day));
    }

    /**
     * One mark per day, Day 1 to Day 4, true where the row's selection view is visible.
     */
    private static List<Boolean> selected(View profile) {
        List<Boolean> marks = new java.util.ArrayList<>();
        for (String day : List.of("Day 1", "Day 2", "Day 3", "Day 4")) {
            marks.add(day(profile, day).findViewById(R.id.item_day_selected).getVisibility() == View.VISIBLE);
        }
        return marks;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
