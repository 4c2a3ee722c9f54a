/*
 * Drives phone-number registration from the introduction screen. send types a number and taps
 * sign-in, and Backend.lastCode shows whether a code was issued for the normalised number. Iranian
 * numbers end on verification with a 59-second timer, with or without the leading 0 and with
 * spaces. A number one digit short stays on registration, a server failure ends the view model's
 * response in ERROR, and a German number keeps +49 and waits 900 seconds.
 */
package app.solnefen.android.registerphonenumber;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.solnefen.android.AppDriver;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.viewmodel.Status;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberController;

import backend.Backend;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterPhoneNumberTest {

    private static MainActivity openRegistration() {
        MainActivity activity = AppDriver.launch();
        AppDriver.tap(activity.findViewById(R.id.introduction_login_rv));
        return activity;
    }

    private static void send(MainActivity activity, String typed) {
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText(typed);
        AppDriver.tap(activity.findViewById(R.id.signin_rv));
    }

    /**
     * Idles after the screen appears so the timer text is bound before it is checked.
     */
    private static void waitForVerification(MainActivity activity, String timer) {
        AppDriver.waitFor("verification screen", () -> AppDriver.top(activity) instanceof VerifyPhoneNumberController);
        AppDriver.idle();
        assertTrue(AppDriver.texts(activity.findViewById(R.id.main_layout)).contains(timer));
    }

    @Test
    public void typedNumberIsPostedAndVerificationOpens() {
        MainActivity activity = openRegistration();
        // Typed with spaces and without the leading 0; the code is looked up under the 11-digit
        // form starting with 0.
        send(activity, "912 100 0201");
        waitForVerification(activity, "59 Seconds");
        assertNotNull(Backend.lastCode("09121000201"));
    }

    @Test
    public void serverFailureEndsTheRequestInAnError() {
        MainActivity activity = openRegistration();
        RegisterPhoneNumberController controller = (RegisterPhoneNumberController) AppDriver.top(activity);
        // The next registration request answers 500.
        Backend.failOnce("/api/v1.0/srp/user/phoneNumber/register", 500);
        send(activity, "912 100 0204");
        AppDriver.waitFor("the error", () -> controller.viewModel.response().getValue().status == Status.ERROR);
        assertTrue(AppDriver.top(activity) instanceof RegisterPhoneNumberController);
        assertNull(Backend.lastCode("09121000204"));
    }

    @Test
    public void invalidIranianNumberPostsNothingOtherFormsAreNormalised() {
        MainActivity activity = openRegistration();
        // Nine digits, one short of a valid number.
        send(activity, "912100020");
        AppDriver.later(1000);
        assertTrue(AppDriver.top(activity) instanceof RegisterPhoneNumberController);
        assertNull(Backend.lastCode("0912100020"));

        send(activity, "09121000202");
        waitForVerification(activity, "59 Seconds");
        assertNotNull(Backend.lastCode("09121000202"));

        // a foreign number keeps its country code and waits longer for a resend
        activity.onBackPressed();
        AppDriver.idle();
        AppDriver.tap(activity.findViewById(R.id.ccp));
        // The country picker is an alert dialog; the item is chosen by its label's index.
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf("Germany (+49)"));
        send(activity, "15112100203");
        waitForVerification(activity, "900 Seconds");
        // The code is looked up under the number with its country code.
        assertNotNull(Backend.lastCode("+4915112100203"));
    }
}
