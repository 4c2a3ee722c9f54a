package app.solnefen.android.verifyphonenumber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import app.solnefen.android.AppDriver;
import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.common.http.model.UserSession;
import app.solnefen.android.common.viewmodel.Status;
import app.solnefen.android.home.HomeController;

import backend.Backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the code-entry step of sign-in. register goes from the intro to the code screen with ten
 * digits, and the tests then address the user by those digits with a leading 0. The code is either
 * typed from Backend.lastCode or delivered as an SMS broadcast built by sms and pdu. The tests
 * cover login and the saved session, restore after the process is killed, SMS login with a profile
 * name and again after logout, a wrong code and the resend timer, a failed resend, and a failed
 * profile fetch. tokenWorks checks the saved access token by calling the profile path with the
 * current session.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneNumberTest {

    /** From the intro: login, the number typed and sent; waits for the code screen. */
    private static void register(MainActivity activity, String digits) {
        AppDriver.tap(activity.findViewById(R.id.introduction_login_rv));
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText(digits);
        AppDriver.tap(activity.findViewById(R.id.signin_rv));
        AppDriver.waitFor("verification screen", () -> AppDriver.top(activity) instanceof VerifyPhoneNumberController);
    }

    /** Whether the stand-in takes the saved access token. */
    private static boolean tokenWorks(String phone) {
        // The current session goes into the call as its credentials, so a 200 answer means the
        // server accepted the saved token.
        return ServiceCall.invoke("https://api.app-backend.example/api/v1.0/srp/user/profile/" + phone, null, true,
                "GET", "application/json", Application.getInstance().getSession()).getCode() == 200;
    }

    @Test
    public void typedCodeLogsIn() {
        MainActivity activity = AppDriver.launch();
        register(activity, "9121000101");
        // Answering the permission request as denied keeps SMS out of this test, and the code is
        // typed instead.
        answerSmsPermission(activity, PackageManager.PERMISSION_DENIED);
        ((EditText) activity.findViewById(R.id.verify_code_et)).setText(Backend.lastCode("09121000101"));
        AppDriver.tap(activity.findViewById(R.id.verify_code_rv));
        AppDriver.waitFor("home", () -> AppDriver.top(activity) instanceof HomeController);

        UserSession session = Application.getInstance().getSession();
        assertTrue(session.isLoggedIn());
        assertEquals("09121000101", session.getUserName());
        assertEquals("09121000101", session.getName());   // no name on the server: the number
        assertTrue(tokenWorks("09121000101"));
        // The refresh token has to be present and exactly 36 characters long.
        assertEquals(36, session.getRefreshToken().length());
    }

    @Test
    public void codeScreenRestoredAfterTheProcessWasKilledTakesTheCode() {
        MainActivity activity = AppDriver.launch();
        register(activity, "9121000109");
        // restore rebuilds the activity as if the process had been killed; the code screen must
        // come back and take the code from the new activity's fields.
        MainActivity restored = AppDriver.restore(activity);
        ((EditText) restored.findViewById(R.id.verify_code_et)).setText(Backend.lastCode("09121000109"));
        AppDriver.tap(restored.findViewById(R.id.verify_code_rv));
        AppDriver.waitFor("home", () -> AppDriver.top(restored) instanceof HomeController);
    }

    @Test
    public void smsCodeLogsInWithProfileNameAndAgainAfterLogout() {
        Backend.start();
        // The name is registered for this number before sign-in, so the profile fetched after the
        // code check carries "Sara".
        new ServiceCall(null).post("https://app-server.example/api/v1.0/srp/user/name/register",
                "{\"name\":\"Sara\",\"username\":\"09121000102\"}");
        MainActivity activity = AppDriver.launch();
        register(activity, "9121000102");
        // Granting SMS permission lets the broadcast below reach the code screen.
        answerSmsPermission(activity, PackageManager.PERMISSION_GRANTED);
        // The message is a fixed first-line prefix followed by the code, then a newline and a
        // second line; the screen has to pick the code out of it.
        sms("کد تایید عضویت " + Backend.lastCode("09121000102") + "\nbackend stand-in");
        AppDriver.waitFor("home", () -> AppDriver.top(activity) instanceof HomeController);
        UserSession session = Application.getInstance().getSession();
        assertEquals("Sara", session.getName());
        assertTrue(tokenWorks("09121000102"));

        // another two-line SMS while home shows changes nothing
        sms("Your parcel is on its way\nTrack it online");
        // The unrelated two-line SMS is delivered and pending work is run; home must stay on top.
        AppDriver.idle();
        assertTrue(AppDriver.top(activity) instanceof HomeController);

        AppDriver.tap(activity.findViewById(R.id.drawerOpenText));
        AppDriver.tap(activity.findViewById(R.id.menu_logout));
        // The logout dialog is confirmed with its yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        AppDriver.idle();
        // session is the same object fetched before, so the logout is seen through that reference.
        assertFalse(session.isLoggedIn());
        register(activity, "9121000102");
        // Permission was granted earlier in this test, so no request is answered this time and the
        // SMS is accepted directly.
        sms("کد تایید عضویت " + Backend.lastCode("09121000102") + "\nbackend stand-in");
        AppDriver.waitFor("home", () -> AppDriver.top(activity) instanceof HomeController);
        assertTrue(session.isLoggedIn());
        assertTrue(tokenWorks("09121000102"));
    }

    @Test
    public void wrongCodeIsRefusedAndResendAsksNewCodeWhenTimerEnds() {
        MainActivity activity = AppDriver.launch();
        register(activity, "9121000103");
        ((EditText) activity.findViewById(R.id.verify_code_et)).setText("00000");
        AppDriver.tap(activity.findViewById(R.id.verify_code_rv));
        // The code screen stays and the user stays logged out after this toast.
        AppDriver.waitFor("error toast", () -> "کد تایید نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.top(activity) instanceof VerifyPhoneNumberController);
        assertFalse(Application.getInstance().getSession().isLoggedIn());

        String first = Backend.lastCode("09121000103");
        View resend = activity.findViewById(R.id.retry_verify_code_rv);
        // At 58 s of the resend timer the button is still disabled, and a tap on it leaves the
        // code unchanged because nothing was requested.
        AppDriver.later(58_000);
        assertFalse(resend.isEnabled());
        AppDriver.tap(resend);
        assertEquals(first, Backend.lastCode("09121000103"));
        // Another 2 s takes the timer to 60 s, which enables the button; the next tap asks for a
        // new code and disables it again.
        AppDriver.later(2_000);
        assertTrue(resend.isEnabled());
        AppDriver.tap(resend);
        AppDriver.waitFor("new code", () -> !first.equals(Backend.lastCode("09121000103")));
        assertFalse(resend.isEnabled());
    }

    @Test
    public void failedResendEndsInAnError() {
        MainActivity activity = AppDriver.launch();
        register(activity, "9121000104");
        VerifyPhoneNumberController controller = (VerifyPhoneNumberController) AppDriver.top(activity);
        // Moving the clock 60 s enables resend before the failure is armed.
        AppDriver.later(60_000);
        // failOnce affects only the next register request, which is the resend tapped below.
        Backend.failOnce("/api/v1.0/srp/user/phoneNumber/register", 500);
        AppDriver.tap(activity.findViewById(R.id.retry_verify_code_rv));
        AppDriver.waitFor("the resend's error", () -> controller.viewModel.retryResponse().getValue().status == Status.ERROR);
    }

    @Test
    public void failedProfileAfterTheCodeIsShown() {
        MainActivity activity = AppDriver.launch();
        register(activity, "9121000105");
        // Only the profile fetch fails, so the error toast comes after the code itself was sent,
        // and the code screen must stay.
        Backend.failOnce("/api/v1.0/srp/user/profile/09121000105", 500);
        ((EditText) activity.findViewById(R.id.verify_code_et)).setText(Backend.lastCode("09121000105"));
        AppDriver.tap(activity.findViewById(R.id.verify_code_rv));
        AppDriver.waitFor("the error toast", () -> "خطای ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.top(activity) instanceof VerifyPhoneNumberController);
    }

    /** The user's answer to the SMS permission that the code screen asks for, as Android hands it back. */
    private static void answerSmsPermission(MainActivity activity, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen must ask for exactly RECEIVE_SMS and READ_SMS, in that order.
        assertArrayEquals(new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS}, request.requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The result holds one answer for each of the two requested permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        AppDriver.idle();
    }

    private static void sms(String text) {
        // The broadcast carries one PDU under "pdus" and the format "3gpp", the form SMS receivers
        // decode with SmsMessage.createFromPdu.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu("+989000", text)}).putExtra("format", "3gpp"));
    }

    /** An SMS-DELIVER PDU (3GPP) from the given number, its text in UCS-2. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String digits = from.replace("+", "");
        out.write(0x00);                      // no service centre address
        out.write(0x04);                      // SMS-DELIVER
        // The address length counts digits, not octets: "+989000" gives 6.
        out.write(digits.length());
        out.write(0x91);                      // international number
        // Digits are packed two per octet, low nibble first: "989000" becomes 0x89, 0x09, 0x00; an
        // odd count pads the last high nibble with 0xF.
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | (digits.charAt(i) - '0'));
        }
        out.write(0x00);                      // protocol identifier
        out.write(0x08);                      // UCS-2
        out.write(new byte[]{0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        // UCS-2 is written as UTF-16BE, so each character in the Basic Multilingual Plane takes
        // two octets.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The length octet keeps only the low 8 bits, so a body over 255 octets, which is more
        // than 127 such characters, does not fit.
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }
}
