/*
 * Stores the receive-credits activity and serves it as the screen's ReceiveCreditsContract.View,
 * so the activity itself must implement that contract. The binder goes to the base module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsContract;

public class ReceiveCreditsModule extends BaseRxBinderModule {

    private ReceiveCreditsActivity activity;

    public ReceiveCreditsModule(IRxBinder rxBinder, ReceiveCreditsActivity activity) {
        super(rxBinder);
        this.activity = activity;
    }

    /**
     * The activity is returned directly as the view, with no wrapper created.
     */
    public ReceiveCreditsContract.View provideView() {
        return this.activity;
    }
}
