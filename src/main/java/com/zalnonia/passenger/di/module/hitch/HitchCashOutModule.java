/*
 * Holds the driver cash-out screen's view and an IRxBinder from the caller, exposed through
 * package-private getters used by the factories in this package.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutContact;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchCashOutModule {

    private HitchDriverCashOutContact.View view;
    private IRxBinder rxBinder;

    public HitchCashOutModule(HitchDriverCashOutContact.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    /**
     * Returns the constructor's argument unchanged, null included.
     */
    HitchDriverCashOutContact.View getView() {
        return view;
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }
}
