/*
 * Contract for the payment method screen. The view forwards user actions and resume to Presenter,
 * and the presenter pushes card lists, enable flags, progress and messages back through View.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import com.solrazo.passenger.model.CreditCard;

import java.util.List;

/**
 * Contract for payment method screen, including view & presenter
 */
public interface PaymentMethodContract {

    interface Presenter {

        void onAddPaymentClicked();

        void selectPaymentMethod(int index);

        void onResume();

        void refreshPaymentMethods();

        List<CreditCard> getCreditCards();

        List<CreditCard> getCompanyCreditCards();

    }

    interface View {

        void showToast(String message);

        void openAddPayment(List<CreditCard> cards);

        void setECashEnabled(boolean enabled);

        /**
         * The activity sends the first flag to the adapter's row-0 switch, the second to the card
         * rows, and the index to the selection.
         */
        void updatePaymentMethods(boolean allowCash, boolean allowCards, int paymentIndex);

        void setAlipayEnabled(boolean enabled);

        void setProgressVisible(boolean visible);
    }

}
