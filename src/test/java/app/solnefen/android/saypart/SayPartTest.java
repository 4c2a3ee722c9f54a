/*
 * Drives the Say part of session 1 with recording allowed and every media source reported as 2
 * seconds long. Each sentence is played, recorded and compared, and leaving the part saves SAY
 * progress whose answers map marks each recorded sentence index. One test goes through all three
 * sentences and expects done. The other records only the first and last sentences, checks the
 * arrows at both ends and expects done false.
 */
package app.solnefen.android.saypart;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SayPartTest {
    private MainActivity activity;
    private View screen;

    @Before
    public void device() {
        // The user lets the app record; every voice is a 2 s sound.
        shadowOf(Application.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private void open(String user) throws Exception {
        signIn(user);
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 1: Saying hello", "Say");
    }

    private String label(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The record label reads PAUSE while recording and RECORD again after stopping; 2100 ms is
     * just past the 2000 ms voice.
     */
    private void record() {
        tap(screen.findViewById(R.id.say_part_record_ib));
        assertEquals("PAUSE", label(R.id.say_part_record_tv));
        later(2100);   // recording stops at the voice's length
        assertEquals("RECORD", label(R.id.say_part_record_tv));
    }

    @Test
    public void userPlaysRecordsAndComparesEverySentenceAndThePartIsSavedDone() throws Exception {
        open("09124000601");
        assertTrue(top(activity) instanceof SayPartController);
        String[] sentences = {"Hello, my name is Sara.", "Nice to meet you.", "How are you today?"};
        for (int i = 0; i < sentences.length; i++) {
            assertTrue(texts(screen).containsAll(java.util.List.of("Sentence Number : " + (i + 1) + " / 3", sentences[i])));
            // Playback flips the label to PAUSE and back once the 2000 ms sound has ended.
            tap(screen.findViewById(R.id.say_part_play_ib));
            assertEquals("PAUSE", label(R.id.say_part_play_tv));
            later(2100);
            assertEquals("PLAY", label(R.id.say_part_play_tv));

            record();
            // Each sentence's recording is written to a file named by its index under the app's
            // files directory.
            assertTrue(new File(Application.getInstance().getFilesDir(), "SolneFen/records/SayPart-" + i + ".stream.m4a").exists());

            tap(screen.findViewById(R.id.say_part_compare_ib));
            later(2100);   // the original voice, then the recording
            // The comparison plays two sounds one after the other, so the test polls until the
            // label returns to COMPARE.
            waitFor("the comparison to end", () -> label(R.id.say_part_compare_tv).equals("COMPARE"));
            // The last sentence has no next step.
            if (i < 2) tap(screen.findViewById(R.id.next_item_rv));
        }
        back(activity);
        // Polls because the progress is saved after back, not at once.
        waitFor("Say saved done", () -> partProgress("09124000601", 1111, "SAY").get("done").getAsBoolean());
        assertEquals("{\"0\":true,\"1\":true,\"2\":true}", partProgress("09124000601", 1111, "SAY").get("answers").toString());
    }

    /** A sentence counts once recorded; moving between sentences alone does not finish the part. */
    @Test
    public void aSentenceLeftUnrecordedLeavesThePartUndone() throws Exception {
        open("09124000602");
        // On the first sentence the previous arrow is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.previous_item).getVisibility());
        record();
        tap(screen.findViewById(R.id.next_item_rv));
        tap(screen.findViewById(R.id.next_item_rv));
        // On the third sentence the next arrow is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.next_item).getVisibility());
        record();
        tap(screen.findViewById(R.id.previous_item_rv));
        assertTrue(texts(screen).contains("Sentence Number : 2 / 3"));

        back(activity);
        // Sentence index 1 was never recorded, so its answer is false and the part is not done.
        waitFor("Say saved", () -> partProgress("09124000602", 1111, "SAY").get("answers").toString().equals("{\"0\":true,\"1\":false,\"2\":true}"));
        assertFalse(partProgress("09124000602", 1111, "SAY").get("done").getAsBoolean());
    }
}
