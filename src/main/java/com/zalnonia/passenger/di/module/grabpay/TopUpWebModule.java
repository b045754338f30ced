/*
 * Unlike the other modules here, this one keeps its own Context and takes no Rx binder. It returns
 * the web top-up view it was given and builds a new CreditRepository on the stored Context per
 * call.
 */
package com.zalnonia.passenger.di.module.grabpay;

import android.content.Context;

import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.TopUpWebContract;

public class TopUpWebModule {

    private Context context;
    private TopUpWebContract.IView view;

    public TopUpWebModule(Context context, TopUpWebContract.IView view) {
        this.context = context;
        this.view = view;
    }

    public TopUpWebContract.IView provideView() {
        return this.view;
    }

    public ICreditRepository provideCreditRepository() {
        // Every repository is built on the one Context passed at construction.
        return new CreditRepository(this.context);
    }
}
