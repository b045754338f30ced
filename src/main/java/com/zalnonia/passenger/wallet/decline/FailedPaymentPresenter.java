/*
 * Reads the failed payments from CashlessManager and hands them to its view in one synchronous
 * call. The view is held through a WeakReference, so the presenter does not keep a closed view
 * alive. If the view has already been collected, loadPayments drops the list.
 */
package com.zalnonia.passenger.wallet.decline;

import com.solrazo.passenger.model.FailedPayment;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class FailedPaymentPresenter {
    private CashlessManager cashlessManager;
    private WeakReference<FailedPaymentContract.View> viewRef;

    public FailedPaymentPresenter(CashlessManager cashlessManager, FailedPaymentContract.View view) {
        this.cashlessManager = cashlessManager;
        viewRef = new WeakReference<>(view);
    }

    public void loadPayments() {
        List<FailedPayment> payments = cashlessManager.getFailedPayments();
        if (viewRef.get() != null) {
            viewRef.get().showPayments(payments);
        }
    }
}
