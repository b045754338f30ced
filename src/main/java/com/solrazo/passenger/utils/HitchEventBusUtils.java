/*
 * Posts a hitch response on the EventBus, first clearing the stored hitch passenger, driver,
 * switch and driver-mode flags when the response is an authorization error.
 */
package com.solrazo.passenger.utils;

import com.solrazo.passenger.rest.model.hitch.DefaultHitchResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;

public class HitchEventBusUtils {
    public static void postResponse(DefaultHitchResponse response) {
        if (response != null && response.isAuthorizationError()) {
            HitchUserStorage.getInstance().setPassenger(false);
            HitchDriverProfileStorage.getInstance().setDriver(false);
            HitchUserStorage.getInstance().setShowSwitch(false);
            HitchUserStorage.getInstance().setDriverModeOpen(false);
        }
        // Runs after the reset, so subscribers see the cleared flags; a null response is posted
        // too.
        EventBus.post(response);
    }
}
