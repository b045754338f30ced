/*
 * Stores the bank-verification View and an IRxBinder handed in at construction. Each is given back
 * unchanged through package-private getters read by the factories in this package.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankContact;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchVerifyBankModule {
    private HitchVerifyBankContact.View view;
    private IRxBinder rxBinder;

    public HitchVerifyBankModule(HitchVerifyBankContact.View view,
                                 IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    HitchVerifyBankContact.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
