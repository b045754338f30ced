/*
 * Holds the add-payment screen's view and card list from construction and hands them back
 * unchanged. Each repository request builds a new CreditRepository around a Context supplied by
 * the caller, and the Rx binder goes to the base module.
 */
package com.zalnonia.passenger.di.module.grabpay;

import android.content.Context;

import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.add.AddPaymentContract;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import java.util.List;

public class AddPaymentModule extends BaseRxBinderModule {

    private AddPaymentContract.IView view;
    /**
     * The list is stored by reference and providePaymentList returns this same object, so a change
     * made by one consumer is seen by every holder.
     */
    private List<CreditCard> paymentList;

    public AddPaymentModule(AddPaymentContract.IView view, IRxBinder rxBinder, List<CreditCard> paymentList) {
        super(rxBinder);
        this.view = view;
        this.paymentList = paymentList;
    }

    public AddPaymentContract.IView provideView() {
        return this.view;
    }

    /**
     * The Context comes from the caller rather than from this module, and a new repository is made
     * per call.
     */
    public ICreditRepository provideCreditRepository(Context context) {
        return new CreditRepository(context);
    }

    public List<CreditCard> providePaymentList() {
        return this.paymentList;
    }
}
