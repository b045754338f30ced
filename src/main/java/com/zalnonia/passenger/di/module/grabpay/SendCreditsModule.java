/*
 * Stores the send-credits activity and serves it as the screen's SendCreditsContract.View, so the
 * activity must implement that contract. The binder goes to the base module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsContract;

public class SendCreditsModule extends BaseRxBinderModule {

    private SendCreditsActivity activity;

    public SendCreditsModule(IRxBinder rxBinder, SendCreditsActivity activity) {
        super(rxBinder);
        this.activity = activity;
    }

    /**
     * The activity itself is the view; no separate object is created.
     */
    public SendCreditsContract.View provideView() {
        return this.activity;
    }
}
