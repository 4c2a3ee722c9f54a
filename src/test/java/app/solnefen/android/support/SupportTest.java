package app.solnefen.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.solnefen.android.AppDriver;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import backend.Backend;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Covers the support screen reached through home's drawer: a ticket that is sent, a message that
 * is too short and refused, the dial and SMS intents, and the release of the video player of a
 * screen that was left. openSupport signs in and waits for SupportController. press sends raw
 * touch events instead of a click. Backend.tickets() holds the JSON bodies it received, and each
 * test compares its size before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /** Home's drawer, then its support item. */
    private static MainActivity openSupport(String phone) throws Exception {
        AppDriver.signIn(phone);
        MainActivity activity = AppDriver.launch();
        AppDriver.tap(activity.findViewById(R.id.drawerOpenText));
        AppDriver.tap(activity.findViewById(R.id.menu_support));
        AppDriver.waitFor("support", () -> AppDriver.top(activity) instanceof SupportController);
        return activity;
    }

    /** A finger put on the view and lifted. */
    private static void press(View view) {
        // A DOWN then an UP at the view's point (1,1), 50 ms apart, go through dispatchTouchEvent,
        // so touch listeners receive them as they would a real finger.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
    }

    @Test
    public void ticketTypedAndSentReachesBackend() throws Exception {
        MainActivity activity = openSupport("09121000501");
        // Counting first means the test checks only the ticket it adds, whatever tickets are
        // already there.
        int before = Backend.tickets().size();
        EditText field = activity.findViewById(R.id.editText);
        // The surrounding spaces are trimmed before sending; the message asserted below has none.
        field.setText("  The lesson video stops  ");
        AppDriver.tap(activity.findViewById(R.id.send_ticket_rv));
        // The field is cleared once the send succeeds, so waiting for it to empty waits for the
        // request to finish.
        AppDriver.waitFor("field cleared", () -> field.getText().length() == 0);
        // The toast text is compared exactly, so any change to that string breaks this check.
        assertEquals("تیکت ارسال شد.", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, Backend.tickets().size());
        JsonObject ticket = JsonParser.parseString(Backend.tickets().get(before)).getAsJsonObject();
        assertEquals("AppMessage", ticket.get("type").getAsString());
        assertEquals("The lesson video stops", ticket.get("message").getAsString());
        assertEquals("09121000501", ticket.get("phoneNumber").getAsString());
    }

    @Test
    public void playerOfALeftViewIsReleased() throws Exception {
        MainActivity activity = openSupport("09121000503");
        // A reference to the first screen's PlayerView is kept so it can still be checked after
        // its screen is left.
        PlayerView first = activity.findViewById(R.id.support_vv);
        assertNotNull(first.getPlayer());
        AppDriver.router(activity).pushController(RouterTransaction.with(new SupportController()));
        AppDriver.idle();
        AppDriver.back(activity);
        // Once another screen was pushed over it and popped, the old view's player must be null,
        // whatever view the first screen shows now.
        assertNull(first.getPlayer());
    }

    @Test
    public void shortMessageIsRefusedDialAndSmsStartIntents() throws Exception {
        MainActivity activity = openSupport("09121000502");
        int before = Backend.tickets().size();
        ((EditText) activity.findViewById(R.id.editText)).setText(" ab ");
        AppDriver.tap(activity.findViewById(R.id.send_ticket_rv));
        AppDriver.later(500);
        assertEquals("یک پیام بیشتر از ۲ کاراکتر وارد کنید.", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that the refused message never reached Backend.
        assertEquals(before, Backend.tickets().size());

        press(activity.findViewById(R.id.supportTel));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the support number as a tel: URI, so the dialer opens with it
        // filled in but does not place a call.
        assertEquals(Uri.parse("tel:+15550100000"), dial.getData());
        press(activity.findViewById(R.id.supportSMS));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS is opened through ACTION_VIEW on an sms: URI, whose scheme-specific part is the
        // same number.
        assertEquals("sms", sms.getData().getScheme());
        assertEquals("+15550100000", sms.getData().getSchemeSpecificPart());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);   // one intent a press
    }
}
