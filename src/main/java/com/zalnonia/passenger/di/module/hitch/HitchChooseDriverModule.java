package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverContract;
import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Dependency injection module so that we can pass in the IRxBinder from the fragment and the view from Presenter.
 */
public class HitchChooseDriverModule {

    private HitchChooseDriverContract.View view;
    private IRxBinder rxBinder;

    /**
     * Arguments are taken view first, then binder, and both are stored unchecked. A null fails
     * only when the matching factory's get() is called.
     */
    public HitchChooseDriverModule(HitchChooseDriverContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchChooseDriverContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
