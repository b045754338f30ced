/*
 * Declares both halves of the payment method screen: the presenter handles row selection, add-card
 * and refresh requests and serves the card lists, while the view shows which payment types and
 * wallets are offered.
 */
package com.zalnonia.passenger.grabbiz.paymentMethod;

import com.solrazo.passenger.model.CreditCard;

import java.util.List;

public interface PaymentMethodContract {
    interface Presenter {
        void selectCard(int selectedPosition);

        void addCard();

        void requestUpdate();

        void recommendCashless();

        List<CreditCard> getPersonalCreditCards();

        List<CreditCard> getBusinessCreditCards();
    }

    interface View {
        void showPaymentTypeAvailableView(boolean canPayByCash, boolean canPayByCard, int selection);

        void showAddCardActivity(List<CreditCard> listOfPersonalCreditCards);

        void showAlipayAvailable(boolean isAlipayAvailable);

        void showMandiriAvailable(boolean isMandiriAvailable);
    }

}
