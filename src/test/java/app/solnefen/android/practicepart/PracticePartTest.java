/*
 * Drives the Practice part of session 2 through AppDriver's helpers. Each test signs in its own
 * user, launches MainActivity and opens the part. It then fills the sentence's EditText blanks,
 * taps the check button and reads toasts, the visible texts and the saved progress. open must run
 * before blanks, type, check or saved, because they read the activity and screen fields that open
 * sets.
 */
package app.solnefen.android.practicepart;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.part.PartController;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticePartTest {
    /**
     * Set by open and shared by every helper; each test calls open once, before anything else.
     */
    private MainActivity activity;
    private View screen;

    private void open(String user) throws Exception {
        signIn(user);
        activity = launch();
        screen = openPart(activity, "Unit 1: Hello", "Session 2: More greetings", "Practice");
    }

    /**
     * Keeps only the direct EditText children of the sentence layout, in child order, so index 0
     * is the sentence's first blank and the text pieces between blanks are skipped.
     */
    private List<EditText> blanks() {
        List<EditText> blanks = new ArrayList<>();
        ViewGroup sentence = screen.findViewById(R.id.practice_part_fl);
        for (int i = 0; i < sentence.getChildCount(); i++) {
            if (sentence.getChildAt(i) instanceof EditText) blanks.add((EditText) sentence.getChildAt(i));
        }
        return blanks;
    }

    /** Taps each blank in turn and types a word into it. */
    private void type(String... words) {
        List<EditText> blanks = blanks();
        // Fails at once when the words do not match the current question's blanks: question 1
        // takes two words, question 2 takes one.
        assertEquals(words.length, blanks.size());
        for (int i = 0; i < words.length; i++) {
            tap(blanks.get(i));
            blanks.get(i).requestFocus();
            blanks.get(i).setText(words[i]);
        }
        // Runs pending main-looper work so the check that follows sees the typed words.
        idle();
    }

    private void check() {
        // The check button is the view with id hint_item_rv.
        tap(screen.findViewById(R.id.hint_item_rv));
    }

    /**
     * Leaves the part with back, then polls until the PRACTICE record for 1112 exists with a
     * positive totalSpentTime. The object returned is therefore the one written on leaving, not an
     * earlier empty record.
     */
    private JsonObject saved(String user) {
        activity.onBackPressed();
        waitFor("practice progress saved", () -> partProgress(user, 1112, "PRACTICE") != null
                && partProgress(user, 1112, "PRACTICE").get("totalSpentTime").getAsLong() > 0);
        return partProgress(user, 1112, "PRACTICE");
    }

    @Test
    public void userFillsTheBlanksOfEverySentenceAndThePartIsSavedDone() throws Exception {
        open("09125000011");
        assertTrue(texts(screen).contains("Question Number : 1 / 2"));
        type("name", "from");
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        // Moves the clock past the pause after a right answer; the screen then goes to question 2
        // by itself.
        later(1600);
        assertTrue(texts(screen).contains("Question Number : 2 / 2"));
        type("meet");
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("09125000011").get("done").getAsBoolean());
    }

    @Test
    public void spacesAroundAWordDoNotCountAWrongWordFailsAndTheThirdWrongCheckFillsTheBlanks() throws Exception {
        open("09125000012");
        // Leading and trailing spaces must not make a right word wrong.
        type(" name", "from ");
        check();
        assertEquals("Congratulation!!!", ShadowToast.getTextOfLatestToast());
        later(1600);
        type("see");
        check();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // Second wrong check; the toast count is taken after it.
        check();
        int toasts = ShadowToast.shownToastCount();
        // The third wrong check shows no toast, puts the right word in the blank and disables the
        // check button.
        check();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("meet", blanks().get(0).getText().toString());
        assertFalse(screen.findViewById(R.id.hint_item_rv).isEnabled());
        JsonObject practice = saved("09125000012");
        assertFalse(practice.get("done").getAsBoolean());
        // answers is keyed by question index as a string: question 0 was right, question 1 was
        // filled in after failing.
        assertTrue(practice.getAsJsonObject("answers").get("0").getAsBoolean());
        assertFalse(practice.getAsJsonObject("answers").get("1").getAsBoolean());
    }

    @Test
    public void nextTappedDuringTheDelayAfterARightAnswerMovesOnce() throws Exception {
        open("09125000013");
        type("name", "from");
        check();
        // Next is tapped inside the 1600 ms pause, and the word is typed before the pause ends.
        // Still being on question 2 with "meet" kept shows that the move happened only once.
        tap(screen.findViewById(R.id.next_item_rv));
        type("meet");
        later(1600);
        assertTrue(texts(screen).contains("Question Number : 2 / 2"));
        assertEquals("meet", blanks().get(0).getText().toString());
    }

    @Test
    public void leavingDuringTheDelayAfterARightAnswer() throws Exception {
        open("09125000014");
        type("name", "from");
        check();
        back(activity);
        // Once the pause has passed after back, the top controller must still be a PartController.
        later(1600);
        assertTrue(top(activity) instanceof PartController);
    }

    @Test
    public void thePartRestoredAfterTheProcessWasKilledShowsItsQuestion() throws Exception {
        open("09125000015");
        // The restored activity's top controller must show question 1 of the same part.
        MainActivity restored = restore(activity);
        idle();
        assertTrue(texts(top(restored).getView()).contains("Question Number : 1 / 2"));
    }
}
