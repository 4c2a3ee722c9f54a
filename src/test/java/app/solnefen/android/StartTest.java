/*
 * Checks which screen a launch shows first: with no stored session it is the introduction, and
 * after a sign-in it is Home.
 */
package app.solnefen.android;

import static org.junit.Assert.assertTrue;

import app.solnefen.android.home.HomeController;
import app.solnefen.android.introduction.IntroductionController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserLandsOnTheIntroduction() {
        MainActivity activity = AppDriver.launch();
        assertTrue(AppDriver.top(activity) instanceof IntroductionController);
    }

    @Test
    public void loggedInUserLandsOnHome() throws Exception {
        // signIn stores the session before launch, so the app starts as it would for a returning
        // user.
        AppDriver.signIn("09120000001");
        MainActivity activity = AppDriver.launch();
        assertTrue(AppDriver.top(activity) instanceof HomeController);
    }
}
