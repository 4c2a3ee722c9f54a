/*
 * Drives the Break time part of the second session of the first unit and checks what the Backend
 * saved for it. The first test watches both videos and leaves with Back. The second moves on to
 * the next part with Next, finishes it, returns with Previous, and checks which parts were saved
 * done. The last rebuilds the activity from saved state and expects the first video shown again.
 */
package app.solnefen.android.breaktime;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreakTimePartTest {

    @Test
    public void userWatchesBothBreakVideosAndThePartIsSavedDone() throws Exception {
        signIn("09124000301");
        MainActivity activity = launch();
        View screen = openPart(activity, "Unit 1: Hello", "Session 2: More greetings", "Break time");
        assertTrue(top(activity) instanceof BreakTimePartController);
        assertTrue(texts(screen).containsAll(java.util.List.of("Break time", "A song to relax.", "Next Video")));

        // next_item_rv moves to the part's second video, whose text then shows.
        tap(screen.findViewById(R.id.next_item_rv));
        assertTrue(texts(screen).contains("A short funny scene."));

        back(activity);
        // Progress is sent after leaving the part, so the test polls the Backend until Break time
        // in session 1112 is done.
        waitFor("Break time saved done", () -> partProgress("09124000301", 1112, "BREAK_TIME").get("done").getAsBoolean());
        // The answers map each video index to true: both videos, 0 and 1, were watched.
        assertEquals("{\"0\":true,\"1\":true}", partProgress("09124000301", 1112, "BREAK_TIME").get("answers").toString());
    }

    /** Parts done one after another through Next are all saved, each with its own checklist. */
    @Test
    public void partsDoneAlongTheNextChainAreAllSaved() throws Exception {
        signIn("09124000302");
        MainActivity activity = launch();
        View screen = openPart(activity, "Unit 1: Hello", "Session 2: More greetings", "Break time");
        tap(screen.findViewById(R.id.next_item_rv));
        // next_action_rv leaves this part for the next one in the session; 1500 ms lets the change
        // finish.
        tap(screen.findViewById(R.id.next_action_rv));
        later(1500);
        screen = top(activity).getView();
        assertTrue(texts(screen).contains("Greetings at work."));
        tap(screen.findViewById(R.id.next_item_rv));
        tap(screen.findViewById(R.id.previous_action_rv));
        later(1500);
        assertTrue(top(activity) instanceof BreakTimePartController);

        back(activity);
        waitFor("both saved done", () -> partProgress("09124000302", 1112, "BREAK_TIME").get("done").getAsBoolean()
                && partProgress("09124000302", 1112, "WATCH_EXTRA").get("done").getAsBoolean());
        // LEARN_EXTRA, which this walk never finishes, is still reported not done.
        assertFalse(partProgress("09124000302", 1112, "LEARN_EXTRA").get("done").getAsBoolean());
    }

    @Test
    public void thePartRestoredAfterTheProcessWasKilledShowsItsFirstVideo() throws Exception {
        signIn("09124000303");
        MainActivity activity = launch();
        openPart(activity, "Unit 1: Hello", "Session 2: More greetings", "Break time");
        // restore saves the state and builds MainActivity again, as after the process was killed.
        MainActivity restored = restore(activity);
        idle();
        assertTrue(texts(top(restored).getView()).contains("A song to relax."));
    }
}
