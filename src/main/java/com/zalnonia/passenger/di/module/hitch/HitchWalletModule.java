/*
 * Carries the driver wallet View and an IRxBinder chosen by the caller. Both are returned
 * unchanged from package-private getters so the factories in this package can bind them.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletContact;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchWalletModule {

    private HitchDriverWalletContact.View view;
    private IRxBinder rxBinder;

    public HitchWalletModule(HitchDriverWalletContact.View view,
                             IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchDriverWalletContact.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
