// Stand-in for the AdTrace SDK (not served): the settings handed to AdTrace.onCreate; only kept
// and logged (the context is not needed, since nothing is sent anywhere).
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    boolean sendInstalledApps;

    public AdTraceConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void enableSendInstalledApps(boolean sendInstalledApps) {
        this.sendInstalledApps = sendInstalledApps;
    }
}
