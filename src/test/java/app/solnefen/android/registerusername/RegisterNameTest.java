/*
 * Pushes RegisterNameController over a signed-in app. An empty name sends nothing, while a typed
 * name moves to Home as the only screen, sets the session's name and comes back in the server's
 * profile for that user.
 */
package app.solnefen.android.registerusername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.solnefen.android.AppDriver;
import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.home.HomeController;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterNameTest {

    @Test
    public void pushedScreenRegistersNameAndOpensHome() throws Exception {
        AppDriver.signIn("09121000401");
        MainActivity activity = AppDriver.launch();
        AppDriver.router(activity).pushController(RouterTransaction.with(new RegisterNameController()));
        AppDriver.idle();

        AppDriver.tap(activity.findViewById(R.id.register_name_rv));   // nothing typed: nothing sent
        AppDriver.later(500);
        assertTrue(AppDriver.top(activity) instanceof RegisterNameController);

        ((EditText) activity.findViewById(R.id.register_user_name_et)).setText("Nima");
        AppDriver.tap(activity.findViewById(R.id.register_name_rv));
        AppDriver.waitFor("home", () -> AppDriver.top(activity) instanceof HomeController);
        // Home replaced the registration screen rather than being pushed over it.
        assertEquals(1, AppDriver.router(activity).getBackstackSize());
        assertEquals("Nima", Application.getInstance().getSession().getName());
        // Reads the profile from the server with the current session, so the check covers what was
        // sent as well as the local session.
        String profile = new ServiceCall(Application.getInstance().getSession())
                .authorizedGet("https://api.app-backend.example/api/v1.0/srp/user/profile/09121000401").getBody();
        assertEquals("Nima", JsonParser.parseString(profile).getAsJsonObject().get("name").getAsString());
    }
}
