/*
 * Checks the certificate of course 2, reached from Home's elementary row. The screen must show the
 * server's certificate and store it in the local certificate table, which is read straight through
 * SQLite. It must keep just the newest row after the user passes elsewhere, and show the stored
 * certificate, with its passed state, when the server fails.
 */
package app.solnefen.android.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.solnefen.android.AppDriver;
import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import backend.Backend;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course's certificate: fetched from the server, stored on the device and shown. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    @Test
    public void coursesCertificateIsFetchedStoredAndShown() throws Exception {
        AppDriver.signIn("09123000040");
        MainActivity activity = AppDriver.launch();
        View certificate = open(activity);

        List<String> texts = AppDriver.texts(certificate);
        // The list is passed as the message so that a failure prints what was actually on the
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("09123000040", "12341",
                "Your number is 12341, So you are not passed")));
        // The stored row is number 12341 with is_passed 0, matching the not-passed text on the
        // screen.
        AppDriver.waitFor("the stored certificate", () -> stored().equals(List.of("12341 0")));
        // Rebuilt from saved state, the screen still shows the certificate number.
        assertTrue(AppDriver.texts(AppDriver.top(AppDriver.restore(activity)).getView()).contains("12341"));
    }

    @Test
    public void theNewestCertificateIsTheOneStored() throws Exception {
        AppDriver.signIn("09123000041");
        MainActivity activity = AppDriver.launch();
        open(activity);
        AppDriver.waitFor("the stored certificate", () -> stored().size() == 1);
        // Back returns to Home, where open finds the row again.
        activity.onBackPressed();
        // the user finishes the course's only session (on another device)
        post("https://api.example/api/v1.0/srp/user/progress/2111", "{\"endTime\":1000,\"partProgressHolders\":["
                + "{\"partType\":\"WATCH\",\"done\":true},{\"partType\":\"PRACTICE\",\"done\":true}]}");
        View passed = open(activity);
        AppDriver.waitFor("the passed certificate", () -> passed.findViewById(R.id.certificate_reject).getVisibility() == View.GONE);
        // One row with the new number and passed 1: the earlier certificate was replaced, not
        // added.
        AppDriver.waitFor("the stored certificate", () -> stored().equals(List.of("12342 1")));
        activity.onBackPressed();

        // the server does not answer: the stored certificate shows
        Backend.failOnce("/api/v1.0/srp/user/certificate/2", 500);
        View offline = open(activity);
        AppDriver.waitFor("the certificate", () -> AppDriver.viewWithText(offline, "12342") != null);
        // The extra 500 ms gives any late update time to change the screen before the check.
        AppDriver.later(500);
        // The reject view stays hidden, so the stored passed flag, not only the number, is shown.
        assertEquals(View.GONE, offline.findViewById(R.id.certificate_reject).getVisibility());
    }

    /** Home's elementary course row ends with its certificate. */
    private static View open(MainActivity activity) {
        View home = activity.findViewById(R.id.main_layout);
        AppDriver.waitFor("home", () -> AppDriver.viewWithText(home, "Unit 1: Daily routine") != null);
        View row = home.findViewById(R.id.home_elementary_topics_rv);
        // The certificate item is found by its text in the elementary row, then its whole row is
        // tapped.
        AppDriver.tap(AppDriver.rowOf(AppDriver.viewWithText(row, "Certificate")));
        View certificate = AppDriver.top(activity).getView();
        // The screen counts as loaded only once the number view has text.
        AppDriver.waitFor("the certificate", () -> !AppDriver.texts(certificate.findViewById(R.id.certificate_number)).isEmpty());
        return certificate;
    }

    /** The stored certificates of course 2, as "number passed". */
    private static List<String> stored() {
        List<String> rows = new ArrayList<>();
        // The database is opened by file name, so the check reads what is on disk and not through
        // the app's own data layer.
        try (SQLiteDatabase db = Application.getInstance().openOrCreateDatabase("plus_planet_db", 0, null);
             Cursor c = db.rawQuery("SELECT certificate_number, is_passed FROM certificate WHERE course_id = 2", null)) {
            while (c.moveToNext()) rows.add(c.getInt(0) + " " + c.getInt(1));
        }
        return rows;
    }

    private static void post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + Application.getInstance().getSession().getToken());
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Requiring 200 makes a refused post fail here, not later as a timeout in the waits that
        // follow.
        assertEquals(200, connection.getResponseCode());
    }
}
