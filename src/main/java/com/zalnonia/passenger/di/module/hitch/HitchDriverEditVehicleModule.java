/*
 * Holds the edit-vehicle screen's view and an IRxBinder from the caller, each returned by a
 * package-private getter that the two factories in this package call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchDriverEditVehicleModule {

    private HitchDriverEditVehicleContract.View view;
    private IRxBinder rxBinder;

    public HitchDriverEditVehicleModule(HitchDriverEditVehicleContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    /**
     * Returns the stored reference unchanged; a null passed to the constructor comes back null.
     */
    HitchDriverEditVehicleContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
