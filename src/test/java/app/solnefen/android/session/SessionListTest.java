/*
 * Drives SessionController directly. Each test signs in its own number, launches MainActivity and
 * pushes the controller for unit 111 through pushSessionList, then reads the list's texts, taps a
 * row or looks at the view model. The tests cover the loaded list and a tap into PartController, a
 * rebuild after the process is killed, and a failed load that reaches the view model as
 * Status.ERROR.
 */
package app.solnefen.android.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import app.solnefen.android.AppDriver;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.viewmodel.Status;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.part.PartController;

import backend.Backend;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SessionController, which nothing in the app opens: pushed on the router, it lists a unit's sessions. */
@RunWith(RobolectricTestRunner.class)
public class SessionListTest {

    @Test
    public void pushedSessionListShowsTheUnitsSessionsAndOpensOne() throws Exception {
        AppDriver.signIn("09123000020");
        MainActivity activity = AppDriver.launch();
        pushSessionList(activity);
        View list = AppDriver.top(activity).getView();
        // Session 3 is the last row in the expected list, so waiting for it means the whole list
        // has arrived before the texts are compared.
        AppDriver.waitFor("the sessions", () -> AppDriver.viewWithText(list, "Session 3: New words") != null);

        // After the "Sessions" header, each session gives two texts: its title, then a line naming
        // its number and its unit.
        assertEquals(List.of("Sessions", "Session 1: Saying hello", "Session 1 of Unit 1: Hello",
                "Session 2: More greetings", "Session 2 of Unit 1: Hello", "Session 3: New words",
                "Session 3 of Unit 1: Hello"), AppDriver.texts(list));
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(list, "Session 2: More greetings")).findViewById(R.id.session_item_cv));
        assertTrue(AppDriver.top(activity) instanceof PartController);
        View parts = AppDriver.top(activity).getView();
        // The part screen's first text is the tapped session's title, which shows that this
        // session was handed to PartController.
        assertEquals("Session 2: More greetings", AppDriver.texts(parts).get(0));
        AppDriver.waitFor("the part cards", () -> AppDriver.viewWithText(parts, "Practice") != null);
    }

    @Test
    public void aSessionListRestoredAfterTheProcessWasKilledShowsTheSameSessions() throws Exception {
        AppDriver.signIn("09123000021");
        MainActivity activity = AppDriver.launch();
        pushSessionList(activity);
        // Pending work is run before restore, so the push has taken effect when the state is saved
        // and rebuilt.
        AppDriver.idle();
        MainActivity restored = AppDriver.restore(activity);
        View list = AppDriver.top(restored).getView();
        AppDriver.waitFor("the sessions", () -> AppDriver.viewWithText(list, "Session 3: New words") != null);
    }

    @Test
    public void aFailedLoadReachesTheListAsAnError() throws Exception {
        AppDriver.signIn("09123000022");
        MainActivity activity = AppDriver.launch();
        // failOnce makes the next request to unit 111's sessions path answer 500, so it has to be
        // set before pushSessionList starts the load.
        Backend.failOnce("/api/v1.0/srp/sessions/111", 500);
        pushSessionList(activity);
        SessionController sessions = (SessionController) AppDriver.top(activity);
        // The status is read from the view model's response rather than from the screen, and the
        // null check covers the time before any response is posted.
        AppDriver.waitFor("the error", () -> sessions.viewModel.response().getValue() != null
                && sessions.viewModel.response().getValue().status == Status.ERROR);
    }

    /** What a screen that opens unit 111's sessions pushes. */
    private static void pushSessionList(MainActivity activity) {
        // Only the id is set, and 111 is the unit whose sessions path the failing request above
        // names.
        Topic unit = new Topic();
        unit.setId(111);
        AppDriver.router(activity).pushController(RouterTransaction.with(new SessionController(unit)));
    }
}
