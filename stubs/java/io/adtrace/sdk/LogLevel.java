// Stand-in for the AdTrace SDK (not served): how much the stand-in logs.
package io.adtrace.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    INFO(Log.INFO);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
