// Stand-in for the AdTrace SDK (not served), an ad/attribution SDK: it sends nothing. It keeps
// the config in memory and logs each call under the tag "AdTrace" (at the config's log level),
// so the app's calls (events tracked, install referrer received) can be seen.
package io.adtrace.sdk;

import android.util.Log;

public final class AdTrace {
    private static final String TAG = "AdTrace";

    private static AdTraceConfig config;

    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
        log(Log.INFO, "started: app token " + adTraceConfig.appToken + ", environment "
                + adTraceConfig.environment + ", send installed apps " + adTraceConfig.sendInstalledApps);
    }

    public static void onResume() {
        log(Log.VERBOSE, "resumed");
    }

    public static void onPause() {
        log(Log.VERBOSE, "paused");
    }

    public static void trackEvent(AdTraceEvent event) {
        log(Log.INFO, "event tracked: " + event.eventToken);
    }

    static void referrerReceived(String referrer) {
        log(Log.INFO, "referrer received: " + referrer);
    }

    private static void log(int priority, String message) {
        LogLevel level = config == null ? LogLevel.INFO : config.logLevel;
        if (priority >= level.priority) {
            Log.println(priority, TAG, message);
        }
    }
}
