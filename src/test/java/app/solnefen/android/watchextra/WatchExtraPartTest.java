/*
 * Opens the Watch more part of Session 2, checks the first video's caption and subtitle buttons,
 * moves to the second video with next, and after Back waits for session 1112's WATCH_EXTRA
 * progress to be reported done.
 */
package app.solnefen.android.watchextra;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchExtraPartTest {

    @Test
    public void userWatchesBothExtraVideosAndThePartIsSavedDone() throws Exception {
        signIn("09124000401");
        MainActivity activity = launch();
        View screen = openPart(activity, "Unit 1: Hello", "Session 2: More greetings", "Watch more");
        assertTrue(top(activity) instanceof WatchExtraPartController);
        assertTrue(texts(screen).containsAll(java.util.List.of("Greetings at work.", "FA", "EN", "OFF")));

        // Next moves the part to its second extra video, whose caption then shows.
        tap(screen.findViewById(R.id.next_item_rv));
        assertTrue(texts(screen).contains("Greetings at school."));

        back(activity);
        waitFor("Watch more saved done", () -> partProgress("09124000401", 1112, "WATCH_EXTRA").get("done").getAsBoolean());
    }
}
