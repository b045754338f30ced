package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileContract;
import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Dependency injection module so that we can pass in the IRxBinder from the fragment and the view from Presenter.
 */
public class HitchDriverProfileModule {

    private HitchDriverProfileContract.View view;
    private IRxBinder rxBinder;

    /**
     * Stores both arguments without null checks. The iRxBinder parameter is kept in the rxBinder
     * field and returned by getRxBinder().
     */
    public HitchDriverProfileModule(HitchDriverProfileContract.View view, IRxBinder iRxBinder) {
        this.view = view;
        this.rxBinder = iRxBinder;
    }

    HitchDriverProfileContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
