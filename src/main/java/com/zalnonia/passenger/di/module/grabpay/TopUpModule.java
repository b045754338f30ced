/*
 * Supplies the top-up screen's view, a new CreditRepository per request built on a Context from
 * the caller, and an auto opt-in flag read from a synced-variable getter at call time. The binder
 * goes to the base module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import android.content.Context;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.TopUpContract;

public class TopUpModule extends BaseRxBinderModule {

    private TopUpContract.IView view;

    public TopUpModule(TopUpContract.IView view, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
    }

    public TopUpContract.IView provideView() {
        return this.view;
    }

    /**
     * The Context is supplied by the caller, and each call returns a new repository.
     */
    public ICreditRepository provideCreditRepository(Context context) {
        return new CreditRepository(context);
    }

    /**
     * The flag is read afresh on each call rather than cached, so it follows the synced variable's
     * current value.
     */
    public boolean isAutoOptIn() {
        return LeanplumSyncedVariables.getLpBonusAutoOptIn();
    }
}
