/*
 * Stand-in for the Crashlytics SDK (com.crashlytics.android.core), which no registry here serves.
 * Caught exceptions are written to logcat instead of being reported.
 */
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    public static final String TAG = "Crashlytics";

    public void logException(Throwable throwable) {
        Log.w(TAG, "Caught exception", throwable);
    }
}
