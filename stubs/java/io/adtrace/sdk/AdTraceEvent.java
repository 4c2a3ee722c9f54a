// Stand-in for the AdTrace SDK (not served): an event to track, named by its token.
package io.adtrace.sdk;

public class AdTraceEvent {
    final String eventToken;

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
