package app.solnefen.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.adtrace.sdk.AdTraceReferrerReceiver;

/**
 * Forwards the install referrer broadcast to AdTraceReferrerReceiver, so a fresh receiver instance
 * is built for each broadcast.
 */
public class MyInstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forward this method call to AdTraceReferrerReceiver.onReceive().
        // Simply create the instance and call onReceive()
        new AdTraceReferrerReceiver().onReceive(context,intent);
    }

}
