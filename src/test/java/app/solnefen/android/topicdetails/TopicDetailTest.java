/*
 * Follows one path from home into Unit 1, whose id is 111. The detail screen lists sessions with
 * their part names, saves the unit as LastTopic and offers a share chooser whose text contains the
 * id. The test opens a session's PartController, comes back, then opens another session's Watch
 * card into WatchPartController.
 */
package app.solnefen.android.topicdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import app.solnefen.android.AppDriver;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.part.PartController;
import app.solnefen.android.watchpart.WatchPartController;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A unit's details: its sessions with their parts, the session's part list and a part screen. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    @Test
    public void unitShowsItsSessionsAndTheirPartsAndLeadsToThePartScreens() throws Exception {
        AppDriver.signIn("09123000010");
        MainActivity activity = AppDriver.launch();
        View home = activity.findViewById(R.id.main_layout);
        AppDriver.waitFor("home", () -> AppDriver.viewWithText(home, "Unit 1: Hello") != null);
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(home, "Unit 1: Hello")));

        assertTrue(AppDriver.top(activity) instanceof TopicDetailController);
        View unit = AppDriver.top(activity).getView();
        List<String> texts = AppDriver.texts(unit);
        // texts.toString() is the failure message, so a mismatch prints the whole list; only the
        // first 14 texts are compared. "01" and "02" are the session numbers shown before each
        // title.
        assertEquals(texts.toString(), List.of("Unit 1: Hello", "Share", "01", "Session 1: Saying hello",
                "Watch", "Say", "Listen", "Learn", "02", "Session 2: More greetings",
                "Break time", "Watch more", "Learn more", "Practice"), texts.subList(0, 14));
        // The -1 default tells an unsaved value apart from a saved unit id.
        assertEquals(111, PreferenceManager.getDefaultSharedPreferences(activity).getInt("LastTopic", -1));

        AppDriver.tap(unit.findViewById(R.id.share_action));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser, so the text is read from the inner intent carried in
        // EXTRA_INTENT.
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("111"));

        View row = AppDriver.rowOf(AppDriver.viewWithText(unit, "Session 2: More greetings"));
        AppDriver.tap(row.findViewById(R.id.topic_item_cv));
        assertTrue(AppDriver.top(activity) instanceof PartController);
        activity.onBackPressed();
        AppDriver.idle();
        // After Back the row is searched again in the current top controller's view, since the
        // detail screen's view may have been built anew.
        row = AppDriver.rowOf(AppDriver.viewWithText(AppDriver.top(activity).getView(), "Session 1: Saying hello"));
        AppDriver.tap(row.findViewById(R.id.topic_item_cv));
        View parts = AppDriver.top(activity).getView();
        assertEquals("Session 1: Saying hello", AppDriver.texts(parts).get(0));
        AppDriver.waitFor("the part cards", () -> AppDriver.viewWithText(parts, "Watch") != null);
        // p_0 is the first part card, which for Session 1 is Watch.
        AppDriver.tap(parts.findViewById(R.id.p_0));
        assertTrue(AppDriver.top(activity) instanceof WatchPartController);
    }
}
