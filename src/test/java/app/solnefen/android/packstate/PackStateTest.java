/*
 * Checks the gold pack flow. A locked unit opens the pack list, a discount code re-prices the
 * packs, and a pack button opens the payment page in the browser. Returning through the redirect
 * makes the app ask for the packs again. The session's pack state turns bought only after the
 * backend records the pack as bought; the app then stores the pack, goes home and unlocks the
 * unit. A second test stores a pack expiring 8 s ahead and checks that, once that time passes, the
 * session reads it as unknown and the stored preference keys are gone.
 */
package app.solnefen.android.packstate;

import static app.solnefen.android.AppDriver.idle;
import static app.solnefen.android.AppDriver.later;
import static app.solnefen.android.AppDriver.launch;
import static app.solnefen.android.AppDriver.rowOf;
import static app.solnefen.android.AppDriver.signIn;
import static app.solnefen.android.AppDriver.tap;
import static app.solnefen.android.AppDriver.texts;
import static app.solnefen.android.AppDriver.top;
import static app.solnefen.android.AppDriver.viewWithText;
import static app.solnefen.android.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.common.http.model.UserSession;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.topicdetails.TopicDetailController;

import backend.Backend;

import com.bluelinelabs.conductor.Controller;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The gold pack screen, the payment page in the browser and the pp:// return. */
@RunWith(RobolectricTestRunner.class)
public class PackStateTest {

    @Test
    public void packsDiscountPaymentPageAndReturnUnlockOnlyWhatTheServerSaysIsBought() throws Exception {
        String phone = "09126000101";
        signIn(phone);
        MainActivity activity = launch();
        waitFor("home", () -> texts(view(activity)).contains("Unit 2: Family"));
        // Before any purchase the second unit shows its lock.
        assertEquals(View.VISIBLE, rowOf(viewWithText(view(activity), "Unit 2: Family")).findViewById(R.id.home_item_locked).getVisibility());
        tap(rowOf(viewWithText(view(activity), "Unit 2: Family")));
        waitFor("packs", () -> texts(view(activity)).contains("Gold 3 months - 3000000 ریال"));
        assertTrue(texts(view(activity)).contains("Gold 1 month - 1250000 ریال"));

        ((EditText) view(activity).findViewById(R.id.discountEditText)).setText("HALFPRICE50");
        tap(view(activity).findViewById(R.id.discount_rv));
        waitFor("discounted packs", () -> texts(view(activity)).containsAll(
                List.of("Gold 1 month - 625000 ریال", "Gold 3 months - 1500000 ریال")));

        // Kept so a later check can tell that returning pushed a new pack screen in place of this
        // one.
        Controller packs = top(activity);
        view(activity).findViewById(R.id.btnPack1).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String page = browser.getDataString();
        // The URL carries pack 1, the user's phone, the redirect back into the app and the
        // discount code.
        assertEquals("https://wallet.service.example/payment-api/rest/v1/selling/buyStart?pack=1&username=" + phone
                + "&skipApproval=true&redirect=pp://callback.example/callback&discountCode=HALFPRICE50", page);
        // Fetches the page itself, which must show the discounted price and link back to the
        // redirect.
        try (InputStream in = new URL(page).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("625000 Rials") && html.contains("href=\"pp://callback.example/callback\""));
        }

        // back from the browser, unpaid: the packs are asked again and nothing unlocks
        returnFromBrowser(activity);
        later(1500);
        // A different top controller shows a new pack screen was pushed, and the full prices show
        // the discount was not kept.
        waitFor("packs asked again", () -> top(activity) != packs
                && texts(view(activity)).contains("Gold 1 month - 1250000 ریال"));
        assertTrue(top(activity) instanceof PackStateController);
        // Returning from the browser alone must leave the pack unknown and gold off.
        assertEquals(PackState.unknown, session().getPackState());
        assertFalse(Application.getInstance().goldPack);

        // paid, as only the test can say: the packs asked once more store the pack and go home
        long until = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        Backend.markBought(phone, 1, until);
        // Backing out leads to the packs being asked once more, and this time the backend reports
        // pack 1 bought until the given time.
        activity.onBackPressed();
        waitFor("home", () -> top(activity) instanceof HomeController
                && texts(view(activity)).contains("Unit 2: Family"));
        assertEquals(PackState.bought, session().getPackState());
        assertEquals(Long.valueOf(until), session().getPackExpirationEpoch());
        assertTrue(Application.getInstance().goldPack);
        // The days left are computed from the stored expiry, thirty days ahead.
        assertEquals("Gold: 30 Days", ((TextView) view(activity).findViewById(R.id.menu_goldDaysLeft)).getText().toString());
        View family = rowOf(viewWithText(view(activity), "Unit 2: Family"));
        assertEquals(View.GONE, family.findViewById(R.id.home_item_locked).getVisibility());
        tap(family);
        assertTrue(top(activity) instanceof TopicDetailController);
    }

    @Test
    public void storedPackIsReadAsExpiredOnceItsTimeHasPassed() throws Exception {
        String phone = "09126000102";
        signIn(phone);
        MainActivity activity = launch();
        waitFor("home", () -> texts(view(activity)).contains("Gold pack: every unit open"));
        // Eight seconds ahead, short enough for the test to wait it out.
        long until = System.currentTimeMillis() + 8000;
        Backend.markBought(phone, 2, until);
        // The banner click makes the app query the pack, and the stored expiry must equal the
        // backend's time exactly.
        view(activity).findViewById(R.id.default_banner_container).performClick();   // the gold banner
        waitFor("pack stored", () -> Prefs.getLong("packExpiration", -1L) == until);
        assertEquals("bought", Prefs.getString("packState", null));
        assertEquals(Long.valueOf(until), session().getPackExpirationEpoch());

        while (System.currentTimeMillis() <= until) Thread.sleep(100);
        // Read after expiry, the getters give unknown and null, and by then both preference keys
        // are gone.
        assertEquals(PackState.unknown, session().getPackState());
        assertNull(session().getPackExpirationEpoch());
        assertFalse(Prefs.contains("packState") || Prefs.contains("packExpiration"));
        // the gold item offers the packs again, and the stand-in no longer reports one bought
        tap(view(activity).findViewById(R.id.drawerOpenText));
        tap(view(activity).findViewById(R.id.menu_gold));
        waitFor("packs", () -> texts(view(activity)).contains("Gold 3 months - 3000000 ریال"));
        later(500);
        assertTrue(top(activity) instanceof PackStateController);
        assertEquals(PackState.unknown, session().getPackState());
    }

    private static UserSession session() {
        return Application.getInstance().getSession();
    }

    /** The browser opens the payment page's redirect: Android hands it to the running MainActivity. */
    private static void returnFromBrowser(MainActivity activity) {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("pp://callback.example/callback"));
        // onNewIntent is protected on Activity, so it is called by reflection, and idle then runs
        // what it queued.
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ClassParameter.from(Intent.class, back));
        idle();
    }

    private static View view(MainActivity activity) {
        return top(activity).getView();
    }
}
