// Stand-in for the SmsVerifyCatcher library (not served): while the activity is started and
// RECEIVE_SMS is granted, a receiver for android.provider.Telephony.SMS_RECEIVED reads each
// incoming message (SmsMessage.createFromPdu; the parts of a long message joined) and hands its
// text to the listener. A grant arriving while started registers the receiver at once.
package com.stfalcon.smsverifycatcher;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.core.content.ContextCompat;

public class SmsVerifyCatcher {
    private final Activity activity;
    private final OnSmsCatchListener<String> onSmsCatchListener;
    private BroadcastReceiver smsReceiver;
    private boolean started;

    public SmsVerifyCatcher(Activity activity, OnSmsCatchListener<String> onSmsCatchListener) {
        this.activity = activity;
        this.onSmsCatchListener = onSmsCatchListener;
    }

    /**
     * This stub never asks for RECEIVE_SMS, unlike the library, which requests it when it is
     * missing. Without a grant made elsewhere, no message is caught.
     */
    public void onStart() {
        started = true;
        registerReceiverIfGranted();
    }

    public void onStop() {
        started = false;
        if (smsReceiver != null) {
            activity.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * The request code and results are ignored here, and the permission is checked afresh whatever
     * request this answers.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (started) {
            registerReceiverIfGranted();
        }
    }

    private void registerReceiverIfGranted() {
        if (smsReceiver != null || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                Object[] pdus = (Object[]) extras.get("pdus");
                String format = extras.getString("format");
                StringBuilder message = new StringBuilder();
                for (Object pdu : pdus) {
                    SmsMessage smsMessage = Build.VERSION.SDK_INT >= 23
                            ? SmsMessage.createFromPdu((byte[]) pdu, format)
                            : SmsMessage.createFromPdu((byte[]) pdu);
                    message.append(smsMessage.getMessageBody());
                }
                onSmsCatchListener.onSmsCatch(message.toString());
            }
        };
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The broadcast comes from the phone process, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(smsReceiver, filter);
        }
    }
}
