/*
 * Stores the view and Rx binder given at construction; its package-private getters feed the two
 * matching provider factories, which return the same stored objects on every call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchFBUserInfoModule {
    private HitchFBUserInfoContract.View view;
    private IRxBinder rxBinder;

    public HitchFBUserInfoModule(HitchFBUserInfoContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchFBUserInfoContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
