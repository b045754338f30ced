/*
 * Stand-in for the ThreatMetrix TrustDefender SDK (com.threatmetrix.TrustDefender), which no
 * registry here serves. It keeps the SDK's state machine on this device (init, one profiling
 * request at a time, its result) but sends nothing anywhere: a profile completes at once with the
 * session id it was given.
 */
package com.threatmetrix.TrustDefender;

import android.location.Location;

public class ProfilingOptions {

    String sessionId;
    Location location;
    EndNotifier endNotifier;

    public ProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ProfilingOptions setLocation(Location location) {
        this.location = location;
        return this;
    }

    public ProfilingOptions setEndNotifier(EndNotifier endNotifier) {
        this.endNotifier = endNotifier;
        return this;
    }
}
