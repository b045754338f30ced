/*
 * Stand-in for Google Play services' instance ID listener (com.google.android.gms.iid), which no
 * registry here serves: the service the system starts when the push token must be fetched again;
 * the host (a test or the start runner) calls onTokenRefresh.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
