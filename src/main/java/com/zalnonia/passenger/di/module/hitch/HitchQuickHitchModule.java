/*
 * Stores the quick-hitch view and Rx binder given at construction; the package-private getters
 * feed the two quick-hitch provider factories, which return these same objects on every call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchQuickHitchModule {
    private HitchQuickHitchContract.View view;
    private IRxBinder rxBinder;

    public HitchQuickHitchModule(HitchQuickHitchContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchQuickHitchContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
