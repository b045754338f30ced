/*
 * Stand-in for the Crashlytics SDK (com.crashlytics.android), which no registry here serves.
 * Logged lines and caught exceptions are written to logcat under the tag "Crashlytics" instead of
 * being sent to a crash reporting service.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static Crashlytics instance;

    public final CrashlyticsCore core = new CrashlyticsCore();

    @Override
    protected void onStart(Context context) {
        synchronized (Crashlytics.class) {
            instance = this;
        }
    }

    /**
     * The kit Fabric.with started, or a fresh one before that.
     */
    public static synchronized Crashlytics getInstance() {
        if (instance == null) {
            instance = new Crashlytics();
        }
        return instance;
    }

    public static void log(String message) {
        Log.i(CrashlyticsCore.TAG, message);
    }
}
