/*
 * Drives the retry of failed payments for a ProcessFailedPaymentContract.View. load shows the
 * payment label and outstanding total along with the options. retry shows the retrying state and
 * sends a pay request through the api; the outcome arrives as an Otto RetryPaymentResponse event
 * in onGetRetryPaymentResponse. A successful response clears the stored failed payments before the
 * view shows success.
 */
package com.zalnonia.passenger.wallet.decline;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.gm.RetryPaymentResponse;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class PayFailedPaymentPresenter implements ProcessFailedPaymentContract.Presenter {
    private WeakReference<ProcessFailedPaymentContract.View> viewRef;
    private GrabWalletAPI api;
    private CreditCard creditCard;
    private CashlessManager cashlessManager;

    public PayFailedPaymentPresenter(CreditCard creditCard, ProcessFailedPaymentContract.View view,
                                     GrabWalletAPI repository, CashlessManager cashlessManager) {
        this.creditCard = creditCard;
        this.viewRef = new WeakReference<>(view);
        this.api = repository;
        this.cashlessManager = cashlessManager;
    }

    @Override
    public void load() {
        ProcessFailedPaymentContract.View view = viewRef.get();
        if (view != null) {
            view.showRetrying(getPaymentLabel(), cashlessManager.getFailedPaymentTotal());
            view.showOptions();
        }
    }

    @Override
    public void retry() {
        ProcessFailedPaymentContract.View view = viewRef.get();
        if (view != null) {
            view.showRetrying(getPaymentLabel(), cashlessManager.getFailedPaymentTotal());
            // With no credit card, the payment type ID is sent as "0". The request is sent only
            // while the view is still referenced.
            api.payFailedPayment(PaymentsUtils.generateRequestId(), "GTPaxFunding",
                    creditCard == null ? String.valueOf(0) : creditCard.getPaymentTypeID());
        }
    }

    private String getPaymentLabel() {
        // With a card, most types read as the upper-cased type, a space and the hidden reference,
        // while Alipay and eCash show only the upper-cased type. Without a card, the label comes
        // from CashlessManager.
        return creditCard != null ?
                !"Alipay".equalsIgnoreCase(creditCard.getType()) &&
                !"eCash".equalsIgnoreCase(creditCard.getType()) ?
                        creditCard.getType().toUpperCase() + " " + creditCard.getHiddenRefNumber() :
                        creditCard.getType().toUpperCase() :
                cashlessManager.getFailedPaymentLabel();
    }

    @Subscribe
    public void onGetRetryPaymentResponse(RetryPaymentResponse response) {
        ProcessFailedPaymentContract.View view = viewRef.get();
        // A null response counts as a failure. On success, failed payments are cleared even if the
        // view is already gone.
        if (response == null || !response.isSuccess()) {
            if (view != null) {
                view.showResult(false);
            }
        } else {
            cashlessManager.clearFailedPayments();
            if (view != null) {
                view.showResult(true);
            }
        }
    }
}
