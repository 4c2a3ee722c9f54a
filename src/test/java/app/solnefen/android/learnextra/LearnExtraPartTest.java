/*
 * Checks the Learn more part of the first unit's second session, which steps through two videos
 * with next and previous buttons. The helpers sign in and open the part, tap next, and reopen the
 * part from the list. They also poll the stored LEARN_EXTRA progress until its answers map matches
 * a given JSON text. That map records, per video index, whether the video was shown on the latest
 * visit. The last test builds two players on the screen's video view and draws the voice bar onto
 * a canvas that records where each bar starts.
 */
package app.solnefen.android.learnextra;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.util.PlayerManager;
import app.solnefen.android.common.util.SimpleMedia;
import app.solnefen.android.common.view.PlayerVisualizerViewTimeBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnExtraPartTest {
    /**
     * Set by learnMore and read by the other helpers, so learnMore must run first in each test.
     */
    private MainActivity activity;

    private View learnMore(String user) throws Exception {
        signIn(user);
        activity = launch();
        return openPart(activity, "Unit 1: Hello", "Session 2: More greetings", "Learn more");
    }

    /**
     * Returns the same screen so a test can chain the tap with reading its texts.
     */
    private View next(View screen) {
        tap(screen.findViewById(R.id.next_item_rv));
        return screen;
    }

    @Test
    public void userStepsThroughTheLessonsAndThePartIsSavedDone() throws Exception {
        View screen = learnMore("09124000501");
        assertTrue(top(activity) instanceof LearnExtraPartController);
        assertTrue(texts(screen).containsAll(java.util.List.of("Good morning / Good evening", "Next Video")));

        assertTrue(texts(next(screen)).contains("See you later / Bye"));

        back(activity);
        // Progress is saved as the screen goes, so the flag is polled after the back press.
        waitFor("Learn more saved done", () -> partProgress("09124000501", 1112, "LEARN_EXTRA").get("done").getAsBoolean());
    }

    /** From the part list, taps the part's card. */
    private View open(View parts) {
        waitFor("the part list", () -> viewWithText(parts, "Learn more") != null);
        View card = viewWithText(parts, "Learn more");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        tap(card);
        // Gives the screen change time to finish before its view is read.
        later(1500);
        return top(activity).getView();
    }

    private JsonObject saved(String user, String answers) {
        // Compares the answers object's JSON text, so key order and values must match exactly.
        waitFor("answers " + answers, () -> answers.equals(partProgress(user, 1112, "LEARN_EXTRA").get("answers").toString()));
        return partProgress(user, 1112, "LEARN_EXTRA");
    }

    /**
     * Next and previous step inside the part and hide at its ends; the part is done once every
     * video was shown, and stays done on a later visit that shows only some.
     */
    @Test
    public void thePartIsDoneOnceEveryVideoWasShownAndStaysDone() throws Exception {
        String user = "09124000502";
        View screen = learnMore(user);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.previous_item).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next_item).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.hint_item).getVisibility());
        View parts = back(activity);
        // Only the first video was shown, so the map holds 0 true and 1 false, and the part is not
        // done.
        assertFalse(saved(user, "{\"0\":true,\"1\":false}").get("done").getAsBoolean());

        screen = next(open(parts));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.next_item).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.previous_item).getVisibility());
        tap(screen.findViewById(R.id.previous_item_rv));
        assertTrue(texts(screen).contains("Good morning / Good evening"));
        parts = back(activity);
        // Both videos were shown in one visit, so done turns true.
        assertTrue(saved(user, "{\"0\":true,\"1\":true}").get("done").getAsBoolean());

        // A later visit showing only the first video sets index 1 back to false but leaves done
        // true.
        open(parts);
        back(activity);
        assertTrue(saved(user, "{\"0\":true,\"1\":false}").get("done").getAsBoolean());
    }

    /**
     * A lesson's player built on the screen's video after one without subtitles shows the off
     * button with its subtitles; the voice bar's bars fill its width.
     */
    @Test
    public void subtitlesCanBeTurnedOffAfterALessonWithoutThemAndTheBarsFillTheVoiceBar() throws Exception {
        View screen = learnMore("09124000503");
        PlayerView video = screen.findViewById(R.id.learn_extra_vv);
        String url = "https://media.example/panel2/api/download/s1112-learn-extra-1";
        // The first player gets a media item with no subtitle URLs, and the second, on the same
        // view, gets both. The off-subtitle button must then be visible.
        PlayerManager.createPlayerManager((previous, index) -> { }, video, activity)
                .addItem(new SimpleMedia(url + ".mp4", null, null, "", "video/mp4"));
        PlayerManager.createPlayerManager((previous, index) -> { }, video, activity)
                .addItem(new SimpleMedia(url + ".mp4", url + ".fa.srt", url + ".en.srt", "", "video/mp4"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.exo_off_subtitle).getVisibility());

        PlayerVisualizerViewTimeBar bar = screen.findViewById(R.id.exo_progress);
        // Measured and laid out at exactly 601 by 64 pixels so drawing has a known width.
        bar.measure(View.MeasureSpec.makeMeasureSpec(601, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 601, 64);
        float[] lastBar = {0};
        bar.draw(new Canvas(Bitmap.createBitmap(601, 64, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lastBar[0] = Math.max(lastBar[0], left);
            }
        });
        // With a width of 601, the rightmost bar must start within 2 × dp(3) pixels of the right
        // edge. Bars that stop short of the full width fail this.
        assertTrue(lastBar[0] > 601 - 2 * bar.dp(3) && lastBar[0] <= 601);
    }
}
