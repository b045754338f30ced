/*
 * Stand-in for the ThreatMetrix TrustDefender SDK (com.threatmetrix.TrustDefender), which no
 * registry here serves. It keeps the SDK's state machine on this device (init, one profiling
 * request at a time, its result) but sends nothing anywhere: a profile completes at once with the
 * session id it was given.
 */
package com.threatmetrix.TrustDefender;

import android.content.Context;

public class Config {

    private String orgId;
    private Context context;

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    String getOrgId() {
        return orgId;
    }

    Context getContext() {
        return context;
    }
}
