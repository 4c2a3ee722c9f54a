// Stand-in for the AdTrace SDK (not served): receives the install referrer broadcast
// (com.android.vending.INSTALL_REFERRER) and hands its "referrer" extra to AdTrace.
package io.adtrace.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdTraceReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AdTrace.referrerReceived(intent.getStringExtra("referrer"));
    }
}
