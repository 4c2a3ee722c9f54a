/*
 * Drives the app under Robolectric to check the Learn part of a session. Each test signs a user
 * in, records a pack bought on the test backend so the second unit opens, and walks from home to
 * the part's screen. The first test catches what the script download writes into the Downloads
 * collection and checks the viewer intent for the PDF. After the part's minimum time, it checks
 * that leaving saves the part done. The second test makes the script request fail once and checks
 * that the next tap downloads it again.
 */
package app.solnefen.android.learn;

import static app.solnefen.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import backend.Backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LearnPartTest {

    @Test
    public void userReadsTheLessonDownloadsItsScriptAndThePartIsSavedDone() throws Exception {
        String user = "09124000201";
        signIn(user);
        // An expiry one day ahead (86,400,000 ms) keeps the pack active for the whole test.
        Backend.markBought(user, 1, System.currentTimeMillis() + 86_400_000L);   // Unit 2 is sold
        MainActivity activity = launch();
        View screen = openPart(activity, "Unit 2: Family", "Session 1: My family", "Learn");
        assertTrue(top(activity) instanceof LearnPartController);
        // The download row and the subtitle language buttons must all be on the first screen
        // shown.
        assertTrue(texts(screen).containsAll(java.util.List.of("Learn", "Download script", "FA", "EN", "OFF")));
        assertTrue(texts(screen).toString().contains("Use Hello with anyone and Hi with friends."));

        // Android 10 on, the script is copied into the Downloads collection, whose first entry is 1.
        // What the app writes there is caught here: closing the media store's own file would need
        // java.io opened to Robolectric, which the build's JVM does not do.
        Uri entry = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1);
        // Registered before the tap, so the app's write to that entry lands in this buffer.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(entry, saved);

        tap(screen.findViewById(R.id.learn_part_download_rv));
        // The download finishes off the main thread, so the test polls until a started activity is
        // queued. Peek leaves the intent for the next line to take.
        waitFor("the PDF viewer asked for", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(entry, viewer.getData());
        assertEquals("application/pdf", viewer.getType());
        // ISO-8859-1 maps every byte to one char, so the header check works on the raw bytes
        // written.
        assertTrue(new String(saved.toByteArray(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // Sleeping 3.5 s leaves a margin above the 3 s minimum. A stay below it would leave the
        // part not done.
        Thread.sleep(3500);   // the part's minimum is 3 s in the data file, timed by the wall clock
        back(activity);
        // Section 1121 and type LEARN select the stored progress that the back press should have
        // posted.
        waitFor("Learn saved done", () -> partProgress(user, 1121, "LEARN").get("done").getAsBoolean());
    }

    @Test
    public void aScriptDownloadThatFailsOpensNothingAndTheNextTapDownloadsItAgain() throws Exception {
        String user = "09124000202";
        signIn(user);
        Backend.markBought(user, 1, System.currentTimeMillis() + 86_400_000L);
        MainActivity activity = launch();
        View screen = openPart(activity, "Unit 2: Family", "Session 1: My family", "Learn");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved);
        // Only the next request for the script gets a 500, so the second tap reaches the file.
        Backend.failOnce("/panel2/api/download/s1121-learn-script.pdf", 500);
        while (shadowOf(activity).getNextStartedActivity() != null) ;   // the storage permission asked for
        tap(screen.findViewById(R.id.learn_part_download_rv));
        String error = activity.getString(R.string.server_connection_error);
        waitFor("the error", () -> error.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A failed download must start no viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(screen.findViewById(R.id.learn_part_download_rv));
        waitFor("the PDF viewer asked for", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(new String(saved.toByteArray(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
}
