/*
 * Holds the bank-card binding screen's view and an IRxBinder from the caller, handing each out
 * through package-private getters that the two factories beside it call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardContact;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchBindBankCardModule {

    private HitchBindBankCardContact.View view;
    private IRxBinder rxBinder;

    public HitchBindBankCardModule(HitchBindBankCardContact.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    /**
     * Returns exactly what the constructor received, null included.
     */
    HitchBindBankCardContact.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
