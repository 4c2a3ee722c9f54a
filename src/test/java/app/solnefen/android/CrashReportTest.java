/*
 * Checks the crash path from start to end. A worker thread's uncaught exception must bring up
 * ErrorReporterActivity and kill the process. The activity's report button must then file an
 * ErrorReport ticket with the Backend, carrying the user's phone number and a stack trace cut to
 * 5000 characters. A second copy of the activity, built from the same intent, must hand a mail
 * intent to a chooser, and its cancel button must close it.
 */
package app.solnefen.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import backend.Backend;

import com.devs.acr.ErrorReporterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** Throws from some hundred frames deep, so the trace is longer than what is sent. */
    private static void crash(int depth) {
        if (depth == 0) throw new IllegalStateException("crash in a worker");
        crash(depth - 1);
    }

    @Test
    public void crashBringsUpReporterThatReportsEmailsAndCancels() throws Exception {
        AppDriver.signIn("09121000601");
        AppDriver.launch();
        Thread worker = new Thread(() -> crash(300), "worker");
        worker.start();
        // join waits until the handler, which runs on the worker thread, has saved the report and
        // started the activity, so the assertions below see its effects.
        worker.join();

        // The start is read from the application's shadow, since the handler starts the activity
        // from its stored context, not from MainActivity.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorReporterActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(shown, 0).activityInfo.name);
        // Under Robolectric the kill is only recorded, so the test keeps running and can check it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ErrorReporterActivity reporter = Robolectric.buildActivity(ErrorReporterActivity.class, shown).setup().get();
        // The count before the tap makes index before the new ticket, whatever earlier tests
        // filed.
        int before = Backend.tickets().size();
        AppDriver.tap(reporter.findViewById(R.id.tv_report));
        AppDriver.waitFor("report", () -> Backend.tickets().size() > before);
        JsonObject ticket = JsonParser.parseString(Backend.tickets().get(before)).getAsJsonObject();
        String trace = ticket.get("stackTrace").getAsString();
        assertEquals("ErrorReport", ticket.get("type").getAsString());
        assertEquals("09121000601", ticket.get("phoneNumber").getAsString());
        // Exactly 5000 shows truncation: the 300 nested frames give a far longer trace.
        assertEquals(5000, trace.length());
        assertTrue(trace.contains("Thread: worker") && trace.contains("IllegalStateException: crash in a worker"));
        assertTrue(reporter.isFinishing());

        // A fresh activity from the same intent, since the first one is already finishing.
        ErrorReporterActivity again = Robolectric.buildActivity(ErrorReporterActivity.class, shown).setup().get();
        AppDriver.tap(again.findViewById(R.id.tv_email));
        // The started intent is the chooser; the mail intent it offers is wrapped in its
        // EXTRA_INTENT.
        Intent mail = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"dev@service.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The ticket's trace is a prefix of the mail text, so both are cut from the same report.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(trace));
        AppDriver.tap(again.findViewById(R.id.tv_cancel));
        assertTrue(again.isFinishing());
    }
}
