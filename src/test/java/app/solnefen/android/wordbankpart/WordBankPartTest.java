/*
 * Robolectric tests of the word bank part that sign in a separate user per test and open the part
 * by its unit, session and part titles. They then tap its controls and move time on with later.
 * open must run first, because it sets the activity and screen fields that shown and saved read.
 * saved also ends the visit by pressing back. The checks cover which icon of a play/pause pair
 * shows, a recording on disk, the meaning panel, and the done flag and per-card answers stored for
 * the part.
 */
package app.solnefen.android.wordbankpart;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import com.google.gson.JsonObject;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WordBankPartTest {
    private MainActivity activity;
    private View screen;

    private void open(String user) throws Exception {
        // MediaInfo(1500, 0) makes every media source last 1500 ms with no preparation delay, so
        // each later(1600) below outlasts one playback before the play or record icon is expected
        // back.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        microphone();
        signIn(user);
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 3: New words", "Word bank");
    }

    /**
     * findViewById gives null for an id missing from the opened part, so a wrong id ends in a
     * NullPointerException rather than a failed assertion.
     */
    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private JsonObject saved(String user) {
        // Pressing back leaves the part and should save it. The wait polls until the WORD_BANK
        // entry exists and has a positive totalSpentTime, so a read taken before saving finished
        // is never returned. The null check comes first so get is never called on a missing entry.
        activity.onBackPressed();
        waitFor("word bank progress saved", () -> partProgress(user, 1113, "WORD_BANK") != null
                && partProgress(user, 1113, "WORD_BANK").get("totalSpentTime").getAsLong() > 0);
        return partProgress(user, 1113, "WORD_BANK");
    }

    @Test
    public void userPlaysRecordsComparesAndRecordsAgainReadsTheMeaningAndSeesEveryCard() throws Exception {
        open("09125000021");
        assertTrue(texts(screen).containsAll(List.of("hello", "سلام")));
        tap(screen.findViewById(R.id.word_bank_audio_player_play_IV));
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_player_pause_IV));
        later(1600);
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_player_play_IV));

        tap(screen.findViewById(R.id.word_bank_audio_recorder_record_iv));
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_recorder_pause_IV));
        later(1600);
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_recorder_record_iv));
        assertTrue(new File(activity.getFilesDir(), "SolneFen/records/hello0.stream.m4a").length() > 0);
        tap(screen.findViewById(R.id.word_bank_audio_replayer_replay_iv));
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_replayer_pause_iv));
        // 3100 ms is more than two 1500 ms sources back to back, and only then is the replay icon
        // expected back.
        later(3100);
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_replayer_replay_iv));
        tap(screen.findViewById(R.id.word_bank_audio_recorder_record_iv));
        assertEquals(View.VISIBLE, shown(R.id.word_bank_audio_recorder_pause_IV));
        later(1600);

        tap(screen.findViewById(R.id.word_bank_swipe_up_rv));
        // The panel slides up over the frames the screen draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames 16 ms apart give the slide about 640 ms of drawn frames before the panel state
        // is read.
        for (int frame = 0; frame < 40; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            later(16);
        }
        SlidingUpPanelLayout panel = screen.findViewById(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertTrue(texts(screen).contains("hello (exclamation)\tused to greet someone"));

        // Two taps on next, then a second of later, must bring the second card's meaning on
        // screen, and leaving then stores the part as done.
        tap(screen.findViewById(R.id.word_bank_audio_next_iv));
        tap(screen.findViewById(R.id.word_bank_audio_next_iv));
        later(1000);
        assertTrue(texts(screen).contains("meet (verb)\tto see and talk to someone for the first time"));
        assertTrue(saved("09125000021").get("done").getAsBoolean());
    }

    @Test
    public void leavingAfterTheFirstCardLeavesThePartNotDone() throws Exception {
        open("09125000022");
        JsonObject wordBank = saved("09125000022");
        assertFalse(wordBank.get("done").getAsBoolean());
        // Answers are keyed by card position as text: "0" is true for the card shown and "1" is
        // false for the card never reached.
        assertTrue(wordBank.getAsJsonObject("answers").get("0").getAsBoolean());
        assertFalse(wordBank.getAsJsonObject("answers").get("1").getAsBoolean());
    }

    @Test
    public void leavingWhileTheVoicePlaysReleasesItsPlayer() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        open("09125000023");
        tap(screen.findViewById(R.id.word_bank_audio_player_play_IV));
        MediaPlayer voice = players.get(players.size() - 1);
        assertTrue(voice.isPlaying());
        back(activity);
        // END is the state a MediaPlayer reaches once release() is called, so leaving mid-playback
        // must release the voice picked out as the last player created.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
    }
}
