/*
 * Lets the failed-payment presenter hand a list of failed payments to its view.
 */
package com.zalnonia.passenger.wallet.decline;

import com.solrazo.passenger.model.FailedPayment;

import java.util.List;

public interface FailedPaymentContract {
    interface View {
        void showPayments(List<FailedPayment> payments);
    }
}
