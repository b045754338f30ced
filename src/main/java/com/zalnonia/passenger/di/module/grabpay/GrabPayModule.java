/*
 * Keeps the main wallet screen's view given at construction and returns it unchanged, while the Rx
 * binder is handed to the base module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.main.GrabPayContract;

public class GrabPayModule extends BaseRxBinderModule {

    private GrabPayContract.IView view;

    /**
     * The binder comes first and the view second, the reverse of the add-card and add-payment
     * modules.
     */
    public GrabPayModule(IRxBinder rxBinder, GrabPayContract.IView view) {
        super(rxBinder);
        this.view = view;
    }

    public GrabPayContract.IView provideGrabPayView() {
        return this.view;
    }
}
