/*
 * Robolectric tests of the word match part that send raw touch events through the window's decor
 * view, so the app gets whole finger gestures. open signs in a user and sets the activity and
 * screen fields that every helper reads, so it comes first. line joins a row's answer circle to a
 * row's question circle, check asks for a verdict that comes back as a toast, and saved leaves the
 * part and reads its stored progress.
 */
package app.solnefen.android.wordextrapart;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** On a phone-sized screen, so every row of a question shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WordExtraPartTest {
    private MainActivity activity;
    private View screen;

    private void open(String user) throws Exception {
        signIn(user);
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 3: New words", "Word match");
    }

    private RecyclerView rows() {
        return screen.findViewById(R.id.word_extra_part_practice_rv);
    }

    /**
     * getLocationInWindow gives the top-left corner in window pixels, the same frame touch sends
     * events in. Adding half the size gives the centre: a 40×40 view at (20, 300) is touched at
     * (40.0, 320.0).
     */
    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /**
     * Down time and event time are both the current uptime, and meta state is 0. Going through the
     * decor view lets parents such as the RecyclerView see and intercept the event as they would a
     * finger's.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger's tap on the sentence of the first row (it closes the introduction). */
    private void tapSentence() {
        float[] at = centre(rows().getChildAt(0).findViewById(R.id.sentence_tv));
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        later(1000);
    }

    /** Draws a line with a finger from a row's picture or sound circle to a row's sentence circle (1-based). */
    private void line(int fromRow, int toRow) {
        // Rows are 1-based, so row n is child n-1 among the rows the RecyclerView has laid out at
        // that moment.
        float[] from = centre(rows().getChildAt(fromRow - 1).findViewById(R.id.answer_select_item_circle));
        float[] to = centre(rows().getChildAt(toRow - 1).findViewById(R.id.question_select_item_circle));
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Four MOVE events walk the straight path in quarters and end on the target. From (100,
        // 200) to (300, 600) they land at (150, 300), (200, 400), (250, 500) and (300, 600), and
        // UP then lifts at the target.
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 4, from[1] + (to[1] - from[1]) * step / 4);
        }
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
        idle();
    }

    /**
     * The verdict of a tap on the view with id hint_item_rv is read from the latest toast.
     */
    private void check() {
        tap(screen.findViewById(R.id.hint_item_rv));
    }

    private JsonObject saved(String user) {
        activity.onBackPressed();
        // This waits for the WORD_EXTRA entry to exist with a positive totalSpentTime before
        // reading it, with the null check ahead of get.
        waitFor("word match progress saved", () -> partProgress(user, 1113, "WORD_EXTRA") != null
                && partProgress(user, 1113, "WORD_EXTRA").get("totalSpentTime").getAsLong() > 0);
        return partProgress(user, 1113, "WORD_EXTRA");
    }

    @Test
    public void userMatchesPicturesThenTwoSoundQuestionsToSentencesAndThePartIsSavedDone() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        open("09125000041");
        assertTrue(texts(screen).containsAll(List.of("Question Number : 1 / 4", "She works in a hospital.", "He teaches English.", "He cooks in a restaurant.")));
        tapSentence();
        line(1, 2);
        line(2, 1);
        line(3, 3);
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(screen).containsAll(List.of("Question Number : 2 / 4", "Good night.", "Good morning.")));
        // The second question plays sounds: the first row's play button must start a newly created
        // player whose source ends in the part's first sound file.
        tap(rows().getChildAt(0).findViewById(R.id.play_pause_ib));
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertTrue(shadowOf(player).getSourceUri().toString().endsWith("s1113-word-extra-sound-1.mp3"));
        line(1, 2);
        line(2, 1);
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        // a second question of the same kind shows its own rows and takes its own answers
        assertTrue(texts(screen).containsAll(List.of("Question Number : 3 / 4", "Thank you.", "See you later.", "How are you?")));
        line(1, 3);
        line(2, 1);
        line(3, 2);
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        // and so does a second picture question
        assertTrue(texts(screen).containsAll(List.of("Question Number : 4 / 4", "He grows vegetables.", "She flies planes.")));
        line(1, 2);
        line(2, 1);
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("09125000041").get("done").getAsBoolean());
    }

    @Test
    public void aLineToTheWrongSentenceIsNotKeptAndTheCheckWaitsForEveryPair() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        open("09125000042");
        tapSentence();
        // The line from row 1 to sentence 1 is wrong and is not kept, so the check with that pair
        // missing answers "Please try again" and stays on the question. Adding only row 1 to
        // sentence 2 then passes, which shows the two right lines were kept.
        line(1, 1);
        line(2, 1);
        line(3, 3);
        check();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(screen).contains("Question Number : 1 / 4"));
        line(1, 2);
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        JsonObject wordMatch = saved("09125000042");
        // Only the first of four questions was answered, so the part is saved as not done with
        // answer "0" true.
        assertFalse(wordMatch.get("done").getAsBoolean());
        assertTrue(wordMatch.getAsJsonObject("answers").get("0").getAsBoolean());
    }

    @Test
    public void aWordMatchDoneBeforeStaysDoneWhenOpenedAgainAndLeft() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        signIn("09125000043");
        // doneOnServer reads the signed-in session's token, so it needs signIn first, and it runs
        // before launch so the posted state already exists when the app starts.
        doneOnServer(1113, "WORD_EXTRA");
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 3: New words", "Word match");
        assertTrue(saved("09125000043").get("done").getAsBoolean());
    }

    /** On a smaller, denser screen: rows scrolled by most of a row, a line ends low on its sentence circle. */
    @Test
    @Config(qualifiers = "w360dp-h450dp-xxhdpi")
    public void aLineDrawnAfterTheRowsScrolledIsKept() throws Exception {
        open("09125000044");
        tapSentence();
        line(1, 2);
        line(2, 1);
        // Once the rows are scrolled 200 pixels, the third laid-out row is read again. The end
        // point sits 6 px above the bottom edge of its question circle: a 60 px circle whose top
        // is at 500 has its centre at 530 and the target at 554.
        rows().scrollBy(0, 200);
        idle();
        float[] from = centre(rows().getChildAt(2).findViewById(R.id.answer_select_item_circle));
        View circle = rows().getChildAt(2).findViewById(R.id.question_select_item_circle);
        float[] to = {centre(circle)[0], centre(circle)[1] + circle.getHeight() / 2f - 6};
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
        touch(MotionEvent.ACTION_UP, to[0], to[1]);
        idle();
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
    }

    /** What another device of the signed-in user sent: the part is done. */
    private static void doneOnServer(long sessionId, String partType) throws Exception {
        // The request posts to the progress path for sessionId with the signed-in token as bearer,
        // and its body carries a single part holder with only its type and done set to true.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.example/api/v1.0/srp/user/progress/" + sessionId).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + Application.getInstance().getSession().getToken());
        connection.setDoOutput(true);
        // The try block closes the stream once the body is written, and getResponseCode then waits
        // for the answer, which must be 200.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"partProgressHolders\":[{\"partType\":\"" + partType + "\",\"done\":true}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
