/*
 * Stand-in for the ThreatMetrix TrustDefender SDK (com.threatmetrix.TrustDefender), which no
 * registry here serves. It keeps the SDK's state machine on this device (init, one profiling
 * request at a time, its result) but sends nothing anywhere: a profile completes at once with the
 * session id it was given.
 */
package com.threatmetrix.TrustDefender;

import android.content.pm.PackageManager;

public class TrustDefender {

    private static final TrustDefender INSTANCE = new TrustDefender();

    private Config config;
    private ProfilingResult result = new ProfilingResult(null, THMStatusCode.THM_NotYet);
    private int scannedPackages;

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    /**
     * Needs an org id and a context; a second init answers THM_Already_Initialised.
     */
    public synchronized THMStatusCode init(Config config) {
        if (this.config != null) {
            return THMStatusCode.THM_Already_Initialised;
        }
        if (config.getOrgId() == null || config.getOrgId().isEmpty()) {
            return THMStatusCode.THM_Invalid_Org_ID;
        }
        if (config.getContext() == null) {
            return THMStatusCode.THM_Invalid_Context;
        }
        this.config = config;
        return THMStatusCode.THM_OK;
    }

    /**
     * Profiles under the options' session id and tells their notifier when done.
     */
    public THMStatusCode doProfileRequest(ProfilingOptions options) {
        synchronized (this) {
            if (config == null) {
                return THMStatusCode.THM_NotYet;
            }
            if (options.sessionId == null || options.sessionId.isEmpty()) {
                return THMStatusCode.THM_Internal_Error;
            }
            result = new ProfilingResult(options.sessionId, THMStatusCode.THM_OK);
        }
        if (options.endNotifier != null) {
            options.endNotifier.complete(result);
        }
        return THMStatusCode.THM_OK;
    }

    public synchronized ProfilingResult getResult() {
        return result;
    }

    /**
     * Counts the installed packages; a timeout of 0 means no limit.
     */
    public synchronized void doPackageScan(int timeoutSeconds) {
        if (config != null) {
            PackageManager packageManager = config.getContext().getPackageManager();
            scannedPackages = packageManager.getInstalledPackages(0).size();
        }
    }
}
