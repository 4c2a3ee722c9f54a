/*
 * Checks that an install-referrer broadcast aimed at the app's package resolves to
 * MyInstallReferrerReceiver, and that once the app is running the receiver logs the referrer
 * string under the AdTrace tag.
 */
package app.solnefen.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.solnefen.android.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void referrerBroadcastReachesAdTrace() {
        AppDriver.launch();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage("app.solnefen.android")
                .putExtra("referrer", "utm_source=store&utm_campaign=spring");
        // Resolving the intent through the package manager first fails fast if the manifest stops
        // routing this action to the receiver, before any log is searched.
        assertEquals(MyInstallReferrerReceiver.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Pending work is run here so the receiver gets the broadcast before the logs are read.
        AppDriver.idle();
        assertTrue(ShadowLog.getLogsForTag("AdTrace").stream()
                .anyMatch(log -> log.msg.equals("referrer received: utm_source=store&utm_campaign=spring")));
    }
}
