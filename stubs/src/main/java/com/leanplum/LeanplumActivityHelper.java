/*
 * Stand-in for the old Leanplum SDK's activity helper (see Leanplum.java): it follows the app's
 * activities once Leanplum has started and tells which one is in front.
 */
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LeanplumActivityHelper {
    private static Activity currentActivity;

    static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
