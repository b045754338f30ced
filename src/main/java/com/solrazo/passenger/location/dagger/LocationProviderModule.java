/*
 * Supplies the shared SDKLocationProvider singleton, and the system LocationManager taken from the
 * application's LOCATION_SERVICE.
 */
package com.solrazo.passenger.location.dagger;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.solrazo.passenger.location.SDKLocationProvider;

public class LocationProviderModule {
    public SDKLocationProvider provideLocationProvider() {
        return SDKLocationProvider.getInstance();
    }

    public LocationManager provideLocationManager(Application application) {
        return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }
}
