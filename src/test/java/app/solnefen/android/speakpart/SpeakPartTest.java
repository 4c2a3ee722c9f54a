package app.solnefen.android.speakpart;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.part.Part;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Exercises the Speak part of session 1113, reached through Unit 1 and Session 3. open fakes media
 * lengths and the microphone, signs in and opens the part; choose picks a character; line, play
 * and recordAndCompare each drive one dialog row, moving the clock past the 2.5 s media; saved
 * leaves the screen and waits for the stored progress. The tests cover finishing with both
 * characters, rows before a choice and partial answers, a new voice replacing a paused one and its
 * release on leaving, a voice that fails to load, and leaving a part with no content.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakPartTest {
    /**
     * Both fields are set by open, and choose, line and saved read them, so tests that use those
     * helpers call open first.
     */
    private MainActivity activity;
    private View screen;

    private void open(String user) throws Exception {
        // Every media source reports a 2500 ms length with no preparation delay, so later(2600) in
        // play and recordAndCompare runs playback past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        microphone();
        signIn(user);
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 3: New words", "Speak");
    }

    private void choose(String character) {
        tap(screen.findViewById(R.id.speak_part_choose_character_ripv));
        // The character list is a RecyclerView: the row holding the name is found and its
        // container is tapped, not the name text itself.
        tap(rowOf(viewWithText(screen.findViewById(R.id.speak_part_choose_character_rv), character))
                .findViewById(R.id.choose_character_container_LL));
    }

    /** The line's row, scrolled into view. */
    private View line(int index) {
        RecyclerView lines = screen.findViewById(R.id.speak_part_dialogs_rv);
        // Scrolling and then running pending work lays the row out, so
        // findViewHolderForAdapterPosition returns a holder; for a row that was never laid out it
        // gives null and itemView would throw.
        lines.scrollToPosition(index);
        idle();
        return lines.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Records the line and compares it with the original; returns the buttons' texts on the way. */
    private void recordAndCompare(int index) {
        // line(index) is looked up again before each tap and check, which scrolls to and lays out
        // the row anew instead of keeping an old view.
        tap(line(index).findViewById(R.id.dialog_item_record_pause_fl));
        assertTrue(texts(line(index)).contains("PAUSE"));
        later(2600);
        tap(line(index).findViewById(R.id.dialog_item_play_recorded_fl));
        // Both texts together show that recording has stopped, because RECORD is back, and that
        // comparing has begun.
        assertTrue(texts(line(index)).containsAll(List.of("RECORD", "COMPARING")));
        // 5300 ms covers more than two 2500 ms media lengths, after which the button reads COMPARE
        // again.
        later(5300);
        assertTrue(texts(line(index)).contains("COMPARE"));
    }

    private void play(int index) {
        tap(line(index).findViewById(R.id.dialog_item_play_pause_fl));
        assertTrue(texts(line(index)).contains("PAUSE"));
        later(2600);
        assertTrue(texts(line(index)).contains("PLAY"));
    }

    private JsonObject saved(String user) {
        activity.onBackPressed();
        // Progress is written after Back and arrives later, so the wait checks that the SPEAK
        // entry exists and has positive time spent before it is returned.
        waitFor("speak progress saved", () -> partProgress(user, 1113, "SPEAK") != null
                && partProgress(user, 1113, "SPEAK").get("totalSpentTime").getAsLong() > 0);
        return partProgress(user, 1113, "SPEAK");
    }

    @Test
    public void userActsOutBothCharactersAndThePartIsSavedDone() throws Exception {
        open("09125000031");
        choose("Sara");
        recordAndCompare(0);
        play(1);
        recordAndCompare(2);
        play(3);
        choose("Reza");
        // After switching to Reza, the rows that were Sara's are played and Reza's rows are
        // recorded, so each of the four lines gets recorded once.
        play(0);
        recordAndCompare(1);
        recordAndCompare(3);
        assertTrue(saved("09125000031").get("done").getAsBoolean());
    }

    @Test
    public void linesHaveNoButtonsBeforeAChoiceAndOneCharactersLinesLeaveThePartNotDone() throws Exception {
        open("09125000032");
        // Before a character is chosen, no row shows either a play or a record button.
        assertFalse(texts(line(0)).contains("PLAY") || texts(line(0)).contains("RECORD"));
        choose("Sara");
        // After choosing Sara, a line spoken by Reza shows its speaker, its text and only PLAY,
        // with no record button.
        assertEquals(List.of("Reza", "Hello Sara, I'm Reza.", "PLAY"), texts(line(1)));
        recordAndCompare(0);
        recordAndCompare(2);
        JsonObject speak = saved("09125000032");
        assertFalse(speak.get("done").getAsBoolean());
        assertTrue(speak.getAsJsonObject("answers").get("2").getAsBoolean());
        // Recording only Sara's lines leaves the part not done, and the answers map marks some
        // entries true and others false.
        assertFalse(speak.getAsJsonObject("answers").get("3").getAsBoolean());
    }

    /** A paused line gives way to the next line played, whose voice is let go on leaving while paused. */
    @Test
    public void anotherLinePlaysAfterAPausedOneAndLeavingLetsThePausedVoiceGo() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener collects every MediaPlayer the app makes, so the last one in the
        // list is the voice of the most recent line that was started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        open("09125000033");
        choose("Sara");
        tap(line(1).findViewById(R.id.dialog_item_play_pause_fl));
        tap(line(1).findViewById(R.id.dialog_item_play_pause_fl));
        tap(line(3).findViewById(R.id.dialog_item_play_pause_fl));
        MediaPlayer voice = players.get(players.size() - 1);
        assertTrue(voice.isPlaying());
        // A source ending in line-4 shows that the newest player belongs to the row at index 3.
        assertTrue(shadowOf(voice).getSourceUri().toString().endsWith("s1113-speak-line-4.mp3"));
        tap(line(3).findViewById(R.id.dialog_item_play_pause_fl));
        back(activity);
        // END is the state a MediaPlayer takes once released, so leaving while paused let the
        // voice go.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
    }

    /** A voice that can't be loaded leaves its line's button at PLAY, and other lines still play. */
    @Test
    public void aVoiceThatCannotBeLoadedLeavesItsButtonAtPlay() throws Exception {
        // Loading this URL now throws IOException; it is the line-2 voice, which belongs to the
        // row at index 1 tapped below.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://media.example/panel2/api/download/s1113-speak-line-2.mp3"),
                new IOException("not found"));
        open("09125000034");
        choose("Sara");
        tap(line(1).findViewById(R.id.dialog_item_play_pause_fl));
        // The button stays at PLAY because the voice never started; play(3) then shows that other
        // rows still work.
        assertTrue(texts(line(1)).contains("PLAY"));
        play(3);
    }

    /** A Speak part that comes without content shows the error, and Back still leaves it. */
    @Test
    public void aSpeakPartWithoutContentCanBeLeft() throws Exception {
        signIn("09125000035");
        activity = launch();
        Controller home = top(activity);
        Part part = new Part();
        part.setType(PartType.SPEAK);
        SessionProgressHolder progress = new SessionProgressHolder();
        progress.setPartProgressHolders(new ArrayList<>());
        // A Part holding only its type, with an empty progress list, gives the controller no
        // content to show.
        router(activity).pushController(RouterTransaction.with(new SpeakPartController(List.of(part), 0, progress)));
        // The wait lets the screen reach its error state before Back is pressed.
        later(1500);
        back(activity);
        // Back pops the Speak screen, so the controller that was on top before the push is on top
        // again.
        assertEquals(home, top(activity));
    }
}
