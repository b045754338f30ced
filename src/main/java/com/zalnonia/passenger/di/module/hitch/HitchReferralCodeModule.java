/*
 * Stores the referral-code view and Rx binder given at construction and exposes them through
 * package-private getters, so code in this package reads the same two objects each time.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchReferralCodeModule {
    private HitchReferralCodeContract.View view;
    private IRxBinder rxBinder;

    public HitchReferralCodeModule(HitchReferralCodeContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchReferralCodeContract.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
