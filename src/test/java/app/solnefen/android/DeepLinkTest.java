/*
 * Checks how links reach the app. The package manager must route each accepted link, by the
 * manifest's filters, to MainActivity. The link is then handed to the running activity through
 * onNewIntent, as a singleTask activity receives it, and the screen it opens is checked. The
 * covered cases are a topic link, a topic in a paid unit before and after it is bought, and the
 * return from the payment page after a login done through the screens.
 */
package app.solnefen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import app.solnefen.android.home.HomeController;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.part.PartController;
import app.solnefen.android.topicdetails.TopicDetailController;

import backend.Backend;

import com.bluelinelabs.conductor.Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** What a browser starts for the link, and the activity the manifest gives it to. */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    private static ResolveInfo resolve(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    }

    /** The link reaches the running (singleTask) MainActivity. */
    private static void open(MainActivity activity, Intent intent) {
        // Checks the routing first, so a link the manifest does not claim fails here instead of
        // being delivered anyway.
        assertEquals(MainActivity.class.getName(), resolve(intent).activityInfo.name);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
        AppDriver.idle();
    }

    private static MainActivity home(String phone) throws Exception {
        AppDriver.signIn(phone);
        MainActivity activity = AppDriver.launch();
        // Home's first unit title showing is taken as the sign that Home has finished loading.
        AppDriver.waitFor("home content", () -> AppDriver.texts(activity.findViewById(R.id.main_layout)).contains("Unit 1: Hello"));
        return activity;
    }

    @Test
    public void topicLinkOpensTheTopic() throws Exception {
        MainActivity activity = home("09121000701");
        // A profile link matches no filter at all.
        assertNull(resolve(link("https://www.site.example/profile/111")));
        // A topic link whose id is not a number leaves Home on top.
        open(activity, link("https://www.site.example/topic/hello"));
        assertTrue(AppDriver.top(activity) instanceof HomeController);
        open(activity, link("https://www.site.example/topic/111"));
        // The topic screen comes after a load, so the test waits for it instead of checking at
        // once.
        AppDriver.waitFor("topic", () -> AppDriver.top(activity) instanceof TopicDetailController);
        assertTrue(AppDriver.texts(activity.findViewById(R.id.main_layout)).contains("Session 1: Saying hello"));
    }

    /** The stand-in refuses a paid unit's parts to a user who hasn't bought it: the list stays empty. */
    @Test
    public void topicLinkToAPaidUnitShowsItsPartsOnlyOnceBought() throws Exception {
        MainActivity activity = home("09121000703");
        open(activity, link("https://www.site.example/topic/112"));
        AppDriver.waitFor("topic", () -> AppDriver.top(activity) instanceof TopicDetailController);
        View unit = AppDriver.top(activity).getView();
        AppDriver.waitFor("its session", () -> AppDriver.viewWithText(unit, "Session 1: My family") != null);
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(unit, "Session 1: My family")).findViewById(R.id.topic_item_cv));
        assertTrue(AppDriver.top(activity) instanceof PartController);
        AppDriver.later(2000);
        // After two seconds the part list still has no Watch card, because the Backend refused the
        // parts.
        assertNull(AppDriver.viewWithText(AppDriver.top(activity).getView(), "Watch"));

        // The bought mark runs until one day from now: 86,400,000 ms is 24 hours.
        Backend.markBought("09121000703", 1, System.currentTimeMillis() + 86_400_000L);
        // Back returns to the topic screen; tapping the session again makes a new request, which
        // now succeeds.
        View again = AppDriver.back(activity);
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(again, "Session 1: My family")).findViewById(R.id.topic_item_cv));
        AppDriver.waitFor("the parts", () -> AppDriver.viewWithText(AppDriver.top(activity).getView(), "Watch") != null);
    }

    @Test
    public void paymentReturnAfterLoginBringsBackPackScreen() {
        // No sign-in first, so the app starts at the introduction and the login is done through
        // its screens.
        MainActivity activity = AppDriver.launch();
        AppDriver.tap(activity.findViewById(R.id.introduction_login_rv));
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText("9121000702");
        AppDriver.tap(activity.findViewById(R.id.signin_rv));
        AppDriver.waitFor("code screen", () -> activity.findViewById(R.id.verify_code_et) != null);
        ((EditText) activity.findViewById(R.id.verify_code_et)).setText(Backend.lastCode("09121000702"));
        AppDriver.tap(activity.findViewById(R.id.verify_code_rv));
        AppDriver.waitFor("home content", () -> AppDriver.texts(activity.findViewById(R.id.main_layout)).contains("Unit 1: Hello"));

        AppDriver.tap(activity.findViewById(R.id.drawerOpenText));
        AppDriver.tap(activity.findViewById(R.id.menu_gold));
        AppDriver.waitFor("pack button", () -> AppDriver.top(activity) instanceof PackStateController
                && activity.findViewById(R.id.btnPack1).getVisibility() == View.VISIBLE);
        Controller packScreen = AppDriver.top(activity);
        AppDriver.tap(activity.findViewById(R.id.btnPack1));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        // The payment page is opened in a browser with a redirect back to the app's own callback
        // scheme.
        assertTrue(browser.getDataString().contains("redirect=pp://callback.example/callback"));

        open(activity, link("pp://callback.example/callback"));
        // 1600 ms lets the screen change finish before the top controller is read.
        AppDriver.later(1600);
        assertTrue(AppDriver.top(activity) instanceof PackStateController);
        // The callback shows a new PackStateController, not the one that started the payment.
        assertNotSame(packScreen, AppDriver.top(activity));
    }
}
