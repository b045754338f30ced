/*
 * Holds a context and two listener callbacks from its constructor and passes them to every new
 * WearGetRide it builds, so each instance made by createWearGetRide shares the same listeners. The
 * matching factory calls createWearGetRide on every get.
 */
package com.zalnonia.passenger.di.module.wear;

import android.content.Context;

import com.zalnonia.passenger.wear.OnRideLoaded;
import com.zalnonia.passenger.wear.OnRideStatusLoaded;
import com.zalnonia.passenger.wear.WearGetRide;

public class WearGetRideModule {

    private OnRideLoaded rideLoadedListener;
    private OnRideStatusLoaded rideStatusLoadedListener;
    private Context context;

    public WearGetRideModule(Context context, OnRideLoaded rideLoadedListener, OnRideStatusLoaded rideStatusLoadedListener) {
        this.rideLoadedListener = rideLoadedListener;
        this.rideStatusLoadedListener = rideStatusLoadedListener;
        this.context = context;
    }

    WearGetRide createWearGetRide() {
        return new WearGetRide(context, rideLoadedListener, rideStatusLoadedListener);
    }

}
