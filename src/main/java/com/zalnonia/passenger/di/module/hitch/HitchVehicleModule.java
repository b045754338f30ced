/*
 * Keeps the vehicle registration screen's View and an IRxBinder passed in by the caller. Both are
 * returned unchanged through package-private getters that same-package factories call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.vehicle.HitchVehicleContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchVehicleModule {

    private HitchVehicleContract.View view;
    private IRxBinder rxBinder;

    public HitchVehicleModule(HitchVehicleContract.View view,
                              IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchVehicleContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
