/*
 * Checks a session's part list. It covers the spent and default times, the done mark on each card
 * and which screen each card opens. It also covers offline saving of a part's time and restoring
 * the list and each exercise screen after the process is killed. postProgress posts a progress
 * record straight to the test backend, as another device would, before the app loads it. The
 * helpers go from home through the first unit to its first session, wait for the four cards, and
 * read a card's done mark or a text view.
 */
package app.solnefen.android.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import app.solnefen.android.AppDriver;
import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.learn.LearnPartController;
import app.solnefen.android.listen.ListenPartController;
import app.solnefen.android.saypart.SayPartController;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.watchpart.WatchPartController;

import backend.Backend;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A session's part list: its progress synced with user/progress, the done marks, the part screens. */
@RunWith(RobolectricTestRunner.class)
public class PartListTest {

    @Test
    public void sessionSyncsItsProgressShowsDoneMarksAndOpensEachPart() throws Exception {
        AppDriver.signIn("09123000030");
        // Watch was done earlier, on another device
        postProgress(1111, "{\"endTime\":1000,\"partProgressHolders\":[{\"partType\":\"WATCH\",\"done\":true,\"totalSpentTime\":90000}]}");
        MainActivity activity = AppDriver.launch();
        View parts = openSession(activity);

        assertEquals("01:30", text(parts, R.id.part_spent_time_tv));
        assertEquals("27:00", text(parts, R.id.part_default_duration_tv));
        assertEquals(List.of(true, false, false, false), List.of(done(parts, R.id.p_0), done(parts, R.id.p_1),
                done(parts, R.id.p_2), done(parts, R.id.p_3)));
        List<Class<?>> screens = List.of(WatchPartController.class, SayPartController.class,
                ListenPartController.class, LearnPartController.class);
        int[] cards = {R.id.p_0, R.id.p_1, R.id.p_2, R.id.p_3};
        for (int i = 0; i < cards.length; i++) {
            AppDriver.tap(AppDriver.top(activity).getView().findViewById(cards[i]));
            assertEquals(screens.get(i), AppDriver.top(activity).getClass());
            activity.onBackPressed();
            // Waits for the list to show again before the next card is tapped.
            shownParts(activity);
        }
    }

    @Test
    public void partTimeSavedOfflineShowsAtOnceAndIsSentWhenTheServerAnswers() throws Exception {
        AppDriver.signIn("09123000031");
        MainActivity activity = AppDriver.launch();
        AppDriver.tap(openSession(activity).findViewById(R.id.p_0));
        assertTrue(AppDriver.top(activity) instanceof WatchPartController);
        // Stays over a second, so the watch time later sent must be at least 1100 ms.
        Thread.sleep(1100);
        // The next progress post fails once with a 500, so leaving the part cannot send its time.
        Backend.failOnce("/api/v1.0/srp/user/progress/1111", 500);
        activity.onBackPressed();
        View parts = shownParts(activity);

        // the server did not take it: the list shows the time the part saved as it left
        assertEquals(Application.getInstance().getString(R.string.you_have_been_logged_out), ShadowToast.getTextOfLatestToast());
        String shown = text(parts, R.id.part_spent_time_tv);
        assertNotEquals("00:00", shown);
        // The backend still holds zero for Watch, while the list shows the time saved on the
        // device.
        assertEquals(0, watchSpentTime());

        activity.onBackPressed();
        AppDriver.idle();
        // Opening the session again sends the saved time, now that the server answers.
        tapSession(activity);
        AppDriver.waitFor("the saved time sent", () -> watchSpentTime() >= 1100);
        // The sent time in whole seconds must match what was shown offline; for example, 1100 ms
        // gives 00:01.
        assertEquals(shown, String.format("00:%02d", watchSpentTime() / 1000));
    }

    @Test
    public void aPartListRestoredAfterTheProcessWasKilledShowsItsSession() throws Exception {
        AppDriver.signIn("09123000032");
        MainActivity activity = AppDriver.launch();
        openSession(activity);
        // restore recreates the activity as after a kill, and the list's first text must be the
        // session title.
        MainActivity restored = AppDriver.restore(activity);
        assertEquals("Session 1: Saying hello", AppDriver.texts(shownParts(restored)).get(0));
        // Back from the restored list must reach the unit's session list.
        assertTrue(AppDriver.texts(AppDriver.back(restored)).contains("Session 1: Saying hello"));
        assertTrue(AppDriver.top(restored) instanceof TopicDetailController);
    }

    /** Each exercise screen that a part card opens comes back with its content after the process was killed. */
    @Test
    public void exerciseScreensRestoredAfterTheProcessWasKilledShowTheirContent() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        AppDriver.microphone();
        AppDriver.signIn("09123000034");
        // Each row gives a session, a part card, and a text the screen must show after restore.
        String[][] screens = {{"Session 1: Saying hello", "Watch", "Unit 1: Hello. Watch how people greet each other and say who they are."},
                {"Session 1: Saying hello", "Listen", "Question Number : 1 / 3"}, {"Session 1: Saying hello", "Say", "Sentence Number : 1 / 3"},
                {"Session 2: More greetings", "Watch more", "Greetings at work."}, {"Session 3: New words", "Word bank", "hello (exclamation)\tused to greet someone"},
                {"Session 3: New words", "Word match", "Question Number : 1 / 4"}, {"Session 3: New words", "Speak", "Hi, I'm Sara. What's your name?"}};
        for (String[] screen : screens) {
            MainActivity activity = AppDriver.launch();
            AppDriver.openPart(activity, "Unit 1: Hello", screen[0], screen[1]);
            Class<?> shown = AppDriver.top(activity).getClass();
            MainActivity restored = AppDriver.restore(activity);
            // Gives the restored screen time to load its content.
            AppDriver.later(1500);
            assertEquals(shown, AppDriver.top(restored).getClass());
            assertTrue(screen[1], AppDriver.texts(AppDriver.top(restored).getView()).contains(screen[2]));
        }
    }

    @Test
    public void aFailedPartLoadShowsTheConnectionError() throws Exception {
        AppDriver.signIn("09123000033");
        // Only the next parts request for session 1111 fails, so the error shows when that session
        // is opened.
        Backend.failOnce("/api/v1.0/srp/parts/1111", 500);
        MainActivity activity = AppDriver.launch();
        View home = activity.findViewById(R.id.main_layout);
        AppDriver.waitFor("home", () -> AppDriver.viewWithText(home, "Unit 1: Hello") != null);
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(home, "Unit 1: Hello")));
        View row = AppDriver.rowOf(AppDriver.viewWithText(AppDriver.top(activity).getView(), "Session 1: Saying hello"));
        AppDriver.tap(row.findViewById(R.id.topic_item_cv));
        String error = activity.getString(R.string.server_connection_error);
        AppDriver.waitFor("the error", () -> error.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static long watchSpentTime() {
        // Reads the Watch time that the backend holds for the offline test's user.
        return AppDriver.partProgress("09123000031", 1111, "WATCH").get("totalSpentTime").getAsLong();
    }

    /** From Home: the first unit, then its first session. */
    private static View openSession(MainActivity activity) {
        View home = activity.findViewById(R.id.main_layout);
        AppDriver.waitFor("home", () -> AppDriver.viewWithText(home, "Unit 1: Hello") != null);
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(home, "Unit 1: Hello")));
        return tapSession(activity);
    }

    private static View tapSession(MainActivity activity) {
        View row = AppDriver.rowOf(AppDriver.viewWithText(AppDriver.top(activity).getView(), "Session 1: Saying hello"));
        AppDriver.tap(row.findViewById(R.id.topic_item_cv));
        return shownParts(activity);
    }

    /** The part list, once its four cards show. */
    private static View shownParts(MainActivity activity) {
        AppDriver.waitFor("the part cards", () -> AppDriver.top(activity) instanceof PartController
                && AppDriver.viewWithText(AppDriver.top(activity).getView(), "Learn") != null);
        // Runs pending main-thread work so the cards are bound before the view is returned.
        AppDriver.idle();
        return AppDriver.top(activity).getView();
    }

    private static boolean done(View parts, int card) {
        return parts.findViewById(card).findViewById(R.id.part_item_done_iv).getVisibility() == View.VISIBLE;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What another device of the same user posted before. */
    static void postProgress(long sessionId, String holder) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.example/api/v1.0/srp/user/progress/" + sessionId).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + Application.getInstance().getSession().getToken());
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(holder.getBytes(StandardCharsets.UTF_8));
        }
        // Asserting 200 stops the test here if the post fails, before the app loads the progress.
        assertEquals(200, connection.getResponseCode());
    }
}
