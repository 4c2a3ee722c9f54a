package app.solnefen.android.watchpart;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.learn.LearnPartController;

import backend.Backend;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchPartTest {
    private MainActivity activity;

    /** A gold user (Unit 2 is sold) opens Unit 2's session, whose parts are Watch then Learn. */
    private View openFamily(String user, String part) throws Exception {
        signIn(user);
        // Pack 1 held for 24 h (86 400 000 ms) makes the user gold; without it the backend refuses
        // the parts of paid Unit 2.
        Backend.markBought(user, 1, System.currentTimeMillis() + 86_400_000L);
        activity = launch();
        return openPart(activity, "Unit 2: Family", "Session 1: My family", part);
    }

    private boolean done(String user, long session, String type) {
        JsonObject part = partProgress(user, session, type);
        return part != null && part.get("done").getAsBoolean();
    }

    @Test
    public void userWatchesPastTheMinimumTimeAndThePartIsSavedDone() throws Exception {
        View screen = openFamily("09124000101", "Watch");
        assertTrue(top(activity) instanceof WatchPartController);
        assertTrue(texts(screen).containsAll(java.util.List.of("Watch", "FA", "EN", "OFF",
                "Unit 2: Family. Watch how people greet each other and say who they are.")));

        Thread.sleep(3500);   // the part's minimum is 3 s in the data file; the part times itself by the wall clock
        back(activity);
        // Polled because saving runs after leaving the screen.
        waitFor("Watch saved done", () -> done("09124000101", 1121, "WATCH"));
        // At least the 3 s waited above must have been counted.
        assertTrue(partProgress("09124000101", 1121, "WATCH").get("totalSpentTime").getAsLong() >= 3000);
        // Only the part that was visited may be marked done.
        assertFalse(done("09124000101", 1121, "LEARN"));
    }

    /** Time spent reaches the stand-in on a short visit, but the part is done only after its minimum. */
    @Test
    public void leavingBeforeTheMinimumTimeLeavesThePartUndone() throws Exception {
        signIn("09124000102");
        activity = launch();
        openPart(activity, "Unit 1: Hello", "Session 1: Saying hello", "Watch");
        back(activity);
        // The holder exists with 0 spent time from first use, so waiting for a positive time shows
        // that this visit's time has been posted.
        waitFor("Watch time saved", () -> partProgress("09124000102", 1111, "WATCH").get("totalSpentTime").getAsLong() > 0);
        assertFalse(done("09124000102", 1111, "WATCH"));
    }

    /**
     * The video plays with its time, and EN shows its English subtitles; OFF turns the text renderer
     * off, and a language button turns subtitles on again in that language.
     */
    @Test
    public void videoPlaysWithSubtitlesThatTheButtonsSwitchOffAndOn() throws Exception {
        signIn("09124000103");
        activity = launch();
        View screen = openPart(activity, "Unit 1: Hello", "Session 1: Saying hello", "Watch");
        SimpleExoPlayer player = (SimpleExoPlayer) ((PlayerView) screen.findViewById(R.id.watch_part_vv)).getPlayer();
        DefaultTrackSelector selector = (DefaultTrackSelector) player.getTrackSelector();
        // Waits up to 100 × 100 ms = 10 s for the tracks to be mapped, since the renderer indices
        // below are read only after that.
        for (int i = 0; i < 100 && selector.getCurrentMappedTrackInfo() == null; i++) later(100);
        int text = -1;
        // The last text renderer's index; -1 if the player has none.
        for (int i = 0; i < player.getRendererCount(); i++) if (player.getRendererType(i) == C.TRACK_TYPE_TEXT) text = i;
        assertEquals("00:05", text(screen, R.id.exo_duration));

        tap(screen.findViewById(R.id.exo_play));
        tap(screen.findViewById(R.id.exo_english_subtitle));
        later(1000);
        // One second after play, with the 5 s video and its subtitles loaded.
        assertEquals("00:01", text(screen, R.id.exo_position));
        assertEquals("s1111-watch.en.srt (1/2)", cue(player));

        tap(screen.findViewById(R.id.exo_off_subtitle));
        assertTrue(selector.getParameters().getRendererDisabled(text));

        tap(screen.findViewById(R.id.exo_farsi_subtitle));
        assertFalse(selector.getParameters().getRendererDisabled(text));
        assertEquals("fa", selector.getParameters().preferredTextLanguages.get(0));
        // 3 s into the video the second cue shows, now from the Farsi file.
        later(2000);
        assertEquals("s1111-watch.fa.srt (2/2)", cue(player));
    }

    /** Turning the phone builds the screen again; the player of the first build is let go. */
    @Test
    public void turningThePhoneReleasesThePlayerOfTheEarlierScreen() throws Exception {
        signIn("09124000105");
        activity = launch();
        View screen = openPart(activity, "Unit 1: Hello", "Session 1: Saying hello", "Watch");
        Player first = ((PlayerView) screen.findViewById(R.id.watch_part_vv)).getPlayer();
        // Rebuilds the activity as a rotation does; the old screen's player must be released, not
        // left holding its decoders.
        activity.recreate();
        later(1500);
        assertTrue(top(MainActivity.getInstance()) instanceof WatchPartController);
        // A released ExoPlayer reports STATE_IDLE.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The subtitle line that the player hands to its PlayerView's subtitle view now. */
    private static String cue(SimpleExoPlayer player) {
        // The cue text is a CharSequence; null means no cue shows at this moment.
        return player.getCurrentCues().isEmpty() ? null : String.valueOf(player.getCurrentCues().get(0).text);
    }

    /** Next opens the following part by its type; the first part has no previous, the last no next. */
    @Test
    public void nextAndPreviousMoveAlongTheSessionsParts() throws Exception {
        View watch = openFamily("09124000104", "Watch");
        // Watch is the first part of this session, so it has no previous.
        assertEquals(View.GONE, watch.findViewById(R.id.previous_action_rv).getVisibility());

        tap(watch.findViewById(R.id.next_action_rv));
        later(1500);
        assertTrue(top(activity) instanceof LearnPartController);
        View learn = top(activity).getView();
        assertTrue(texts(learn).contains("Learn"));
        // Learn is the last part, so it has no next.
        assertEquals(View.GONE, learn.findViewById(R.id.next_action_rv).getVisibility());

        tap(learn.findViewById(R.id.previous_action_rv));
        later(1500);
        assertTrue(top(activity) instanceof WatchPartController);
    }
}
