/*
 * Runs the home screen and its drawer actions end to end. AppDriver signs a user in, launches
 * MainActivity, taps views and waits on conditions, while Backend serves the requests and can fail
 * a route once or accept gift codes. Each test uses its own phone number. Helpers find home once
 * it is drawn, locate list items by text and walk the gift and confirm dialogs. The db helper
 * opens a separate database instance off the main thread to check what the app stored. One test
 * instead builds a HomeViewModel over a custom ServiceCall and watches RxJava's global error
 * handler.
 */
package app.solnefen.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.AppDriver;
import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.di.AppModule;
import app.solnefen.android.di.AppModule_ProvideApplicationDatabaseFactory;
import app.solnefen.android.home.model.HomePageInfo;
import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.profile.ProfileController;
import app.solnefen.android.rx.SchedulersFacade;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.watchpart.WatchPartController;

import backend.Backend;

import com.bluelinelabs.conductor.Controller;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home and its drawer jobs, as a logged-in user runs them against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Covers fetching, storing and drawing the home page, the lock state of owned and unowned
     * topics, and reopening the last visited topic through the continue entry.
     */
    @Test
    public void homeIsFetchedStoredAndShownAndContinueOpensTheLastTopic() throws Exception {
        AppDriver.signIn("09122000001");
        MainActivity activity = AppDriver.launch();
        View home = shown(activity);

        List<String> texts = AppDriver.texts(home);
        // The list of texts is passed as the message, so a failure prints everything that was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Starter", "Elementary", "Advance", "Level 1",
                "Unit 1: Hello", "Unit 2: Family", "Learning never exhausts the mind.",
                "A new language is a new life.", "Gold pack: every unit open")));
        // Unit 1 is owned and shows no lock; Unit 2 is not owned and shows the lock.
        assertEquals(View.GONE, item(home, "Unit 1: Hello").findViewById(R.id.home_item_locked).getVisibility());
        assertEquals(View.VISIBLE, item(home, "Unit 2: Family").findViewById(R.id.home_item_locked).getVisibility());
        // Waits for the asynchronous save to finish, so the database checks below do not race it.
        stored();
        assertEquals(3, (int) db(d -> d.courseDao().findAll().size()));
        // The three stored courses, the three sessions of topic 111 and topic 112 being unowned
        // all come from this user's home reply.
        assertEquals(3, (int) db(d -> d.sessionDao().findByTopicId(111).size()));
        assertFalse(db(d -> d.topicDao().findById(112).getPurchased()));

        // Before any topic has been opened, continue only shows a toast.
        AppDriver.tap(home.findViewById(R.id.continueImage));
        assertEquals("No Unit Visited Yet", ShadowToast.getTextOfLatestToast());
        // Opening Unit 1 makes it the last visited topic, which the drawer's continue item reopens
        // further down.
        AppDriver.tap(item(home, "Unit 1: Hello"));
        assertTrue(AppDriver.top(activity) instanceof TopicDetailController);
        AppDriver.router(activity).handleBack();
        AppDriver.later(2000);

        // After going back, home's view is looked up again through shown, since the earlier view
        // object is not reused here.
        View again = shown(activity);
        AppDriver.tap(again.findViewById(R.id.drawerOpenImage));
        assertTrue(AppDriver.texts(again).containsAll(List.of("Home", "Profile", "Gold", "Gift code", "Log out")));
        AppDriver.tap(again.findViewById(R.id.menu_continue));
        AppDriver.waitFor("the last topic", () -> AppDriver.top(activity) instanceof TopicDetailController);
        AppDriver.idle();
        assertTrue(AppDriver.texts(AppDriver.top(activity).getView()).contains("Unit 1: Hello"));
    }

    @Test
    public void serverErrorOnHomeAsksToLogInAgain() throws Exception {
        AppDriver.signIn("09122000002");
        // Home's request fails once with 503; the app answers with the token_problem prompt rather
        // than an empty home.
        Backend.failOnce("/api/v1.0/srp/home", 503);
        MainActivity activity = AppDriver.launch();
        AppDriver.waitFor("the logout prompt", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.token_problem),
                ((TextView) dialog.findViewById(R.id.textDialogYesNoMessage)).getText().toString());
    }

    @Test
    public void categoryRowsShowAndOpenAFreeVideoOrThePackScreen() throws Exception {
        AppDriver.signIn("09122000006");
        MainActivity activity = AppDriver.launch();
        View home = shown(activity);
        LinearLayout vocabulary = home.findViewById(R.id.vocabularyLinearLayout);
        // The category rows fill in after home is drawn, so the test waits for the vocabulary row
        // to become visible.
        AppDriver.waitFor("the categories", () -> vocabulary.getVisibility() == View.VISIBLE);
        AppDriver.idle();

        assertEquals("Slang", title(home, R.id.slangLinearLayout));
        assertEquals("Lyrics", title(home, R.id.lyricLinearLayout));
        assertEquals("Vocabulary", title(home, R.id.vocabularyLinearLayout));
        // In each category row, child 0 is the title and child 1 is the RecyclerView; its first
        // item here is the free video "Breakfast".
        View breakfast = ((RecyclerView) vocabulary.getChildAt(1)).getChildAt(0);
        assertEquals("Breakfast", ((TextView) breakfast.findViewById(R.id.home_item_name)).getText().toString());
        View morning = ((RecyclerView) ((LinearLayout) home.findViewById(R.id.lyricLinearLayout)).getChildAt(1)).getChildAt(0);
        assertEquals("Morning song", ((TextView) morning.findViewById(R.id.home_item_name)).getText().toString());

        // A free item opens the video part directly, while a locked slang item, checked below,
        // opens the pack screen.
        AppDriver.tap(breakfast);
        assertTrue(AppDriver.top(activity) instanceof WatchPartController);
        AppDriver.router(activity).handleBack();
        // The item is found again in the fresh home view after going back.
        View slang = item(shown(activity), "What's up?");
        assertEquals(View.VISIBLE, slang.findViewById(R.id.home_item_locked).getVisibility());
        AppDriver.tap(slang);
        assertTrue(AppDriver.top(activity) instanceof PackStateController);
    }

    @Test
    public void forceGoldReplacesHomeByThePackScreen() throws Exception {
        AppDriver.signIn("09122000004");
        MainActivity activity = AppDriver.launch();
        AppDriver.waitFor("the pack screen", () -> AppDriver.top(activity) instanceof PackStateController);
        // A backstack of one shows that the pack screen replaced home instead of being pushed over
        // it.
        assertEquals(1, AppDriver.router(activity).getBackstackSize());
    }

    @Test
    public void noForceGoldKeepsHomeAndIsStored() throws Exception {
        AppDriver.signIn("09122000005");
        MainActivity activity = AppDriver.launch();
        shown(activity);
        // forceGold stays null until the server's answer is stored, so the wait ends only once it
        // has been saved as false.
        AppDriver.waitFor("the answer stored", () -> Application.getInstance().getSession().getForceGold() != null);
        assertFalse(Application.getInstance().getSession().getForceGold());
        assertTrue(AppDriver.top(activity) instanceof HomeController);
    }

    @Test
    public void giftCodeForACourseUnlocksItsTopics() throws Exception {
        AppDriver.signIn("09122000003");
        // Registers a code for course 1; the last argument is 0 here, while the pack code's 30
        // below shows up as "Gold: 30 Days".
        Backend.addGiftCode("TEST-STARTER", "course/1", 0);
        MainActivity activity = AppDriver.launch();
        View home = shown(activity);
        stored();

        Dialog dialog = giftDialog(home);
        ((EditText) dialog.findViewById(R.id.etGiftCode)).setText("TEST-STARTER");
        AppDriver.tap(dialog.findViewById(R.id.btnDialogYes));
        AppDriver.waitFor("the gift toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("You own"));
        assertEquals("You own starter course(450000 Rials) as a gift! Open the Course to free all its topics.",
                ShadowToast.getTextOfLatestToast());
        // The wait accepts only a stored topic 112 marked purchased, since the row may be missing
        // or stale while the new home page is saved.
        AppDriver.waitFor("the course stored as owned", () -> db(d -> d.topicDao().findById(112) != null
                && d.topicDao().findById(112).getPurchased()));
        // Waits for the rest of the re-save before reading the course and another topic.
        stored();
        assertTrue(db(d -> d.courseDao().findById(1).getPurchased()));
        // Topic 211 stays unowned, so the gift did not mark every topic as purchased.
        assertFalse(db(d -> d.topicDao().findById(211).getPurchased()));
    }

    @Test
    public void giftCodeForAPackMakesTheUserGold() throws Exception {
        AppDriver.signIn("09122000007");
        Backend.addGiftCode("TEST-GOLD-1M", "pack/1", 30);
        MainActivity activity = AppDriver.launch();
        View home = shown(activity);
        Dialog dialog = giftDialog(home);
        ((EditText) dialog.findViewById(R.id.etGiftCode)).setText("TEST-GOLD-1M");
        AppDriver.tap(dialog.findViewById(R.id.btnDialogYes));
        AppDriver.waitFor("the gift toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("You own"));
        // The current top controller is kept so the wait below can notice when a different
        // controller replaces it.
        Controller first = AppDriver.top(activity);
        AppDriver.later(1500);
        // the pack screen, pushed over Home, finds the pack held and gives way to a new Home
        AppDriver.waitFor("home again", () -> AppDriver.top(activity) != first);
        View gold = shown(activity);
        // Two entries remain on the backstack once the pack screen has given way to the new home.
        assertEquals(2, AppDriver.router(activity).getBackstackSize());
        TextView label = gold.findViewById(R.id.menu_goldDaysLeft);
        assertEquals("Gold: 30 Days", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        // With Gold, Unit 2 loses its lock.
        assertEquals(View.GONE, item(gold, "Unit 2: Family").findViewById(R.id.home_item_locked).getVisibility());
    }

    @Test
    public void shortOrUnknownGiftCodesAreRefused() throws Exception {
        AppDriver.signIn("09122000008");
        MainActivity activity = AppDriver.launch();
        Dialog dialog = giftDialog(shown(activity));
        EditText code = dialog.findViewById(R.id.etGiftCode);
        // A four-letter code is refused at once with a toast and no wait, and the dialog stays
        // open for another try.
        code.setText("GIFT");
        AppDriver.tap(dialog.findViewById(R.id.btnDialogYes));
        assertEquals("Wrong Gift Code", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // An unknown code of acceptable form goes to the server; the refusal arrives
        // asynchronously and closes the dialog.
        code.setText("NO-SUCH-CODE");
        AppDriver.tap(dialog.findViewById(R.id.btnDialogYes));
        AppDriver.waitFor("the refusal", () -> "Code is invalid for you!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedGiftRequestIsRefusedAsAnErrorOfItsOwn() throws Exception {
        AppDriver.signIn("09122000011");
        MainActivity activity = AppDriver.launch();
        Dialog dialog = giftDialog(shown(activity));
        HomeController home = (HomeController) AppDriver.top(activity);
        // The gift request fails once with 503, yet the user sees the same refusal toast as for an
        // unknown code.
        Backend.failOnce("/api/v1.0/srp/consumeGift", 503);
        ((EditText) dialog.findViewById(R.id.etGiftCode)).setText("NO-SUCH-CODE");
        AppDriver.tap(dialog.findViewById(R.id.btnDialogYes));
        AppDriver.waitFor("the refusal", () -> "Code is invalid for you!".equals(ShadowToast.getTextOfLatestToast()));
        // The error kept in the view model's gift response must not be a NullPointerException.
        assertFalse(home.viewModel.consumeGiftResponse().getValue().error instanceof NullPointerException);
    }

    @Test
    public void quotesWithoutAPictureAreShown() throws Exception {
        AppDriver.signIn("09122000012");
        MainActivity activity = AppDriver.launch();
        View view = shown(activity);
        HomeController home = (HomeController) AppDriver.top(activity);
        // Takes the data already delivered, blanks the picture URLs of the second quote and the
        // banner, and gives both plain text.
        HomePageInfo info = home.viewModel.homePageInfoResponse().getValue().data;
        info.getSecondQuote().setBackgroundImageUrl(null);
        info.getSecondQuote().setText("Practice makes progress.");
        info.getAdvertise().get(0).setBackgroundImageUrl(null);
        info.getAdvertise().get(0).setText("Every unit open for a month");
        // Posting the changed data again makes home redraw it; idle lets that drawing run before
        // the texts are read.
        home.viewModel.homePageInfoResponse().setValue(Response.success(info));
        AppDriver.idle();
        assertTrue(AppDriver.texts(view).containsAll(List.of("Practice makes progress.", "Every unit open for a month")));
    }

    @Test
    public void homeWithoutASecondQuoteWhoseSaveFailsLeavesNoUnhandledError() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        // Errors that reach RxJava's global handler are collected instead of being thrown, so the
        // test can assert that none arrived.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        ApplicationDatabase d = AppDriver.database();
        // Replaces the network with a fixed 200 reply that has no courses, no second quote and no
        // advertise list.
        ServiceCall server = new ServiceCall(null) {
            @Override
            public ServiceCall.Response authorizedGet(String address) {
                return new ServiceCall.Response(200, "{\"courses\":[],\"firstQuote\":{\"id\":1,\"text\":\"Hi\",\"type\":\"HOME_PAGE_QUOTE_ONE\"}}");
            }
        };
        HomeViewModel model = new HomeViewModel(new HomeUseCase(d.courseDao(), d.levelDao(), d.topicDao(),
                d.sessionDao(), d.quoteDao(), d.homePartDao(), new HomeRepository(server)), new SchedulersFacade());
        try {
            ExecutorService worker = Executors.newSingleThreadExecutor();
            // The quote table is cleared on a worker thread, because the DAOs are not used from
            // the main thread.
            worker.submit(() -> d.quoteDao().deleteAll()).get();   // the database opened before the save
            worker.shutdown();
            model.loadHomePageInfo();
            AppDriver.waitFor("the home page", () -> model.homePageInfoResponse().getValue() != null
                    && model.homePageInfoResponse().getValue().data != null);
            // Gives the remaining asynchronous save work time to end, so any late error would
            // reach the handler before the check.
            AppDriver.later(500);
            assertEquals(List.of(), unhandled);
        } finally {
            // The global handler and the database are reset and closed even when an assertion
            // fails, so later tests start clean.
            RxJavaPlugins.reset();
            d.close();
        }
    }

    @Test
    public void logoutFromTheDrawerClearsTheDataAndShowsTheIntro() throws Exception {
        AppDriver.signIn("09122000009");
        MainActivity activity = AppDriver.launch();
        View home = shown(activity);
        stored();
        AppDriver.tap(home.findViewById(R.id.drawerOpenImage));
        AppDriver.tap(home.findViewById(R.id.menu_logout));
        // The drawer's logout asks with the are_you_sure_to_quit string, and the helper confirms
        // it.
        confirm(activity.getString(R.string.are_you_sure_to_quit));
        loggedOut(activity);
    }

    @Test
    public void logoutFromTheProfileClearsTheDataAndShowsTheIntro() throws Exception {
        AppDriver.signIn("09122000010");
        MainActivity activity = AppDriver.launch();
        View home = shown(activity);
        AppDriver.tap(home.findViewById(R.id.drawerOpenImage));
        AppDriver.tap(home.findViewById(R.id.menu_profile));
        assertTrue(AppDriver.top(activity) instanceof ProfileController);
        View profile = AppDriver.top(activity).getView();
        // The profile toolbar's navigation button is tapped before its menu_logout item.
        AppDriver.tap(navigationButton(profile.findViewById(R.id.toolbar)));
        AppDriver.tap(profile.findViewById(R.id.menu_logout));
        confirm("Are you sure to logout?");
        loggedOut(activity);
    }

    /** Home, once /srp/home has been drawn. */
    private static View shown(MainActivity activity) {
        // Home counts as shown only when it is the top controller, has a view, and shows its
        // starter title, which happens once the home data has been drawn.
        AppDriver.waitFor("home", () -> AppDriver.top(activity) instanceof HomeController
                && AppDriver.top(activity).getView() != null
                && AppDriver.top(activity).getView().findViewById(R.id.home_starter_title_tv).getVisibility() == View.VISIBLE);
        // Lets pending main-thread work run, so the returned view is fully laid out.
        AppDriver.idle();
        return AppDriver.top(activity).getView();
    }

    /** The list item that shows this text. */
    private static View item(View root, String text) {
        View view = AppDriver.viewWithText(root, text);
        // The failure message lists every text on screen, to make a missing item easy to diagnose.
        if (view == null) throw new AssertionError("no item " + text + " in " + AppDriver.texts(root));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static String title(View home, int row) {
        // A category row's first child is its title TextView.
        return ((TextView) ((LinearLayout) home.findViewById(row)).getChildAt(0)).getText().toString();
    }

    private static Dialog giftDialog(View home) {
        AppDriver.tap(home.findViewById(R.id.drawerOpenImage));
        AppDriver.tap(home.findViewById(R.id.menu_gift));
        // The gift dialog is taken as the most recent dialog Robolectric recorded after the
        // drawer's gift item was tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View navigationButton(Toolbar toolbar) {
        // The navigation button is taken as the first ImageButton among the toolbar's children;
        // with none, the test fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.textDialogYesNoMessage)).getText().toString());
        // Asserts the prompt's wording before tapping yes, so a different dialog is never
        // confirmed by mistake.
        AppDriver.tap(dialog.findViewById(R.id.btnDialogYes));
    }

    private static void loggedOut(MainActivity activity) {
        assertTrue(AppDriver.top(activity) instanceof IntroductionController);
        assertEquals(1, AppDriver.router(activity).getBackstackSize());
        assertFalse(Application.getInstance().getSession().isLoggedIn());
        assertNull(Application.getInstance().getSession().getToken());
        // Logging out deletes the database file named plus_planet_db as well as clearing the
        // session.
        assertFalse(activity.getDatabasePath("plus_planet_db").exists());
    }

    /** Waits for the home page's save to reach its last table (the parts of the last session). */
    private static void stored() {
        // Session 3111 is the last one written, so parts found for it mean the whole home page has
        // been stored.
        AppDriver.waitFor("the home page stored", () -> db(d -> d.homePartDao().findBySessionId(3111).size()) > 0);
    }

    /** Reads the app's database off the main thread, as its DAOs require. */
    private static <T> T db(Function<ApplicationDatabase, T> query) {
        // A new database instance is opened for each query and closed in finally. Any failure,
        // including one thrown inside the query, becomes an AssertionError, so lambdas passed here
        // and into waitFor need no throws clause.
        ApplicationDatabase database = AppModule_ProvideApplicationDatabaseFactory.proxyProvideApplicationDatabase(
                new AppModule(), Application.getInstance());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(() -> query.apply(database)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
            database.close();
        }
    }
}
