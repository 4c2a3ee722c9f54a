/*
 * Checks the Listen part of the first session, where the user drags words from a grid into ordered
 * answer slots for each clip and taps check. Before each test, every MediaPlayer source is
 * reported as two seconds long. The drag helper replays a touch followed by drag-started, drop and
 * drag-ended events through the window's decor view, aiming the drop at the slot row's centre.
 * check taps the hint button, and saved leaves the screen and polls the backend for the LISTEN
 * progress. The tests cover a full right run, the pending move after a right answer, a filled
 * slot, and the answer shown after three wrong checks.
 */
package app.solnefen.android.listen;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListenPartTest {
    private MainActivity activity;
    /**
     * Set by open and read by every helper, so open must run first.
     */
    private View screen;

    @Before
    public void everyClipIsTwoSecondsOfSound() {
        // Each clip gets a 2000 ms duration and no preparation delay, so the audio player can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private void open(String user) throws Exception {
        signIn(user);
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 1: Saying hello", "Listen");
    }

    /** Touches a word of the word grid and lets it go over a slot, as the system hands on a drag. */
    private void drag(String word, int slot) {
        View wordRow = rowOf(viewWithText(screen.findViewById(R.id.listen_rv), word));
        View slotRow = slots().getChildAt(slot);
        long now = SystemClock.uptimeMillis();
        // The touch down comes first, as it does before a real drag; each drag event then carries
        // the word row as local state.
        wordRow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        int[] at = new int[2];
        // Drop coordinates are window coordinates, so the slot's window location plus half its
        // size hits its centre.
        slotRow.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(wordRow).build());
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(wordRow)
                .setX(at[0] + slotRow.getWidth() / 2f).setY(at[1] + slotRow.getHeight() / 2f).build());
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(wordRow).build());
        // Lets queued main-thread work from the drop run before the next step.
        later(100);
    }

    private RecyclerView slots() {
        return screen.findViewById(R.id.listen_answer_place_holder_rv);
    }

    private void check() {
        tap(screen.findViewById(R.id.hint_item_rv));
        later(500);
    }

    private JsonObject saved(String user) {
        activity.onBackPressed();
        // The record exists only once the back press has posted it. A spent time above zero shows
        // this visit's save arrived.
        waitFor("listen progress saved", () -> partProgress(user, 1111, "LISTEN") != null
                && partProgress(user, 1111, "LISTEN").get("totalSpentTime").getAsLong() > 0);
        return partProgress(user, 1111, "LISTEN");
    }

    @Test
    public void userOrdersTheWordsOfEveryClipAndThePartIsSavedDone() throws Exception {
        open("09125000001");
        tap(screen.findViewById(R.id.listen_part_audio_player_play_rv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listen_part_audio_player_pause_rv).getVisibility());
        // Each row holds one clip's words in slot order, and the loop drags word i into slot i.
        String[][] answers = {{"My", "name", "is", "Sara"}, {"Nice", "to", "meet", "you"}, {"How", "are", "you", "today"}};
        for (int question = 0; question < answers.length; question++) {
            assertTrue(texts(screen).contains("Question Number : " + (question + 1) + " / 3"));
            for (int i = 0; i < 4; i++) drag(answers[question][i], i);
            check();
            assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
            // Waits past the delay after the toast so the next question is showing.
            later(1100);
        }
        assertTrue(saved("09125000001").get("done").getAsBoolean());
        waitFor("the Listen card", () -> viewWithText(top(activity).getView(), "Listen") != null);
        View card = viewWithText(top(activity).getView(), "Listen");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        assertEquals(View.VISIBLE, card.findViewById(R.id.part_item_done_iv).getVisibility());
    }

    /** The move to the next question, still pending when the screen goes, must not run on its released views. */
    @Test
    public void backAtOnceAfterARightAnswerShowsThePartList() throws Exception {
        open("09125000003");
        String[] answer = {"My", "name", "is", "Sara"};
        for (int i = 0; i < 4; i++) drag(answer[i], i);
        tap(screen.findViewById(R.id.hint_item_rv));
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        // Leaves while the move to question 2 is still pending. Two seconds later the part list
        // must still be shown.
        back(activity);
        later(2000);
        assertTrue(viewWithText(top(activity).getView(), "Listen") != null);
    }

    /** Next, tapped before the move that follows a right answer, goes one question on, not two. */
    @Test
    public void nextTappedRightAfterARightAnswerGoesOnlyOneQuestionOn() throws Exception {
        open("09125000004");
        String[] answer = {"My", "name", "is", "Sara"};
        for (int i = 0; i < 4; i++) drag(answer[i], i);
        tap(screen.findViewById(R.id.hint_item_rv));
        // Next is tapped before the pending move runs, and after both only question 2 may show.
        tap(screen.findViewById(R.id.next_item_rv));
        later(2000);
        assertTrue(texts(screen).contains("Question Number : 2 / 3"));
    }

    @Test
    public void aFilledSlotRefusesAWordWrongOrdersAreResetAndTheThirdWrongCheckShowsTheAnswer() throws Exception {
        open("09125000002");
        drag("name", 0);
        // Slot 0 already holds a word, so this drop is refused and the word stays in the grid.
        drag("Sara", 0);
        assertEquals("name", texts(slots()).get(0));
        assertTrue(texts(screen.findViewById(R.id.listen_rv)).contains("Sara"));
        drag("My", 1);
        drag("is", 2);
        drag("Sara", 3);
        check();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // A wrong order sends every word back to the grid, and the slots show their placeholder
        // texts again.
        assertEquals(Arrays.asList("Item 01", "Item 02", "Item 03", "Item 04"), texts(slots()));
        assertEquals(4, texts(screen.findViewById(R.id.listen_rv)).size());
        check();
        // Counted after the second wrong check, because the third check shows the answer instead
        // of another toast.
        int toasts = ShadowToast.shownToastCount();
        check();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("My", "name", "is", "Sara"), texts(slots()));
        assertTrue(texts(screen).contains("Correct Answer is : My name is Sara"));
        // Once the answer is shown, the check button is disabled.
        assertFalse(screen.findViewById(R.id.hint_item_rv).isEnabled());
        JsonObject listen = saved("09125000002");
        assertFalse(listen.get("done").getAsBoolean());
        // A question answered by showing the answer is saved as wrong, and the part stays not
        // done.
        assertFalse(listen.getAsJsonObject("answers").get("0").getAsBoolean());
    }
}
