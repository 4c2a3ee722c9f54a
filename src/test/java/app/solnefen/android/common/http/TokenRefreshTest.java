/*
 * Checks that a request sent with an expired access token is refreshed and retried without the
 * user noticing. The test signs a user in and then expires that user's access tokens on the
 * Backend. It launches the app, so home is requested with the stale token. It passes only if home
 * content still appears, the session holds a new access token but the same refresh token, and a
 * direct authorized GET with that session returns 200.
 */
package app.solnefen.android.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.solnefen.android.AppDriver;
import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.http.model.UserSession;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        AppDriver.signIn("09121000901");
        UserSession session = Application.getInstance().getSession();
        // Both tokens are captured before expiry so that the values after launch can be compared
        // against them.
        String expired = session.getToken(), refresh = session.getRefreshToken();
        Backend.expireAccessTokens("09121000901");

        MainActivity activity = AppDriver.launch();   // home asks for /srp/home with the expired token
        AppDriver.waitFor("home content", () -> AppDriver.texts(activity.findViewById(R.id.main_layout)).contains("Unit 1: Hello"));
        assertNotEquals(expired, session.getToken());
        // The refresh token is expected to survive the refresh unchanged; only the access token is
        // replaced.
        assertEquals(refresh, session.getRefreshToken());
        assertEquals(200, ServiceCall.invoke("https://api.app-backend.example/api/v1.0/srp/home", null, true, "GET",
                "application/json", session).getCode());
    }
}
