package com.zalnonia.passenger.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Restarts GCM registration whenever the instance ID token is refreshed.
 */
public class GrabInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = GrabInstanceIDListenerService.class.getSimpleName();

    public GrabInstanceIDListenerService() {
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // A refreshed token must be fetched again and saved; the registration service also cancels
        // any pending retry first.
        GCMRegistrationService.startRegistration(this);
    }
}
