/*
 * Defines both sides of the add-card screen. The view methods let the presenter show progress,
 * field errors, results, the debt amount and web validation pages. The presenter methods take the
 * supported types, the entered fields, the debt flag and the returned validation and 3DS results
 * from the view.
 */
package com.zalnonia.passenger.wallet.creditcard;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.zalnonia.passenger.IStateHolder;

import java.util.List;

public class AddCardContract {

    public interface IView {

        void showUnsupportedCardError();

        List<CreditCard> getAddedCards();

        void showProgress(boolean enabled);

        void showSupportPage();

        /**
         * field is 0 for the card number, 1 for the expiry date and 2 for the security code, as
         * the activity reads it.
         */
        void showFieldError(int field);

        void showAddCardError();

        void showAddCardSuccess();

        void showAddCardFailure();

        void showPayFailedPayment(CreditCard creditCard);

        void showDebtAmount(String amount);

        void startAdyenValidation(String baseUrl, String secureUrl, String sessionId, String redirectUrl);

        /**
         * The activity returns true whenever no cards were added before, whatever the switch
         * shows.
         */
        boolean shouldSetAsPrimary();

        void open3dsWebView(String url);
    }

    public interface IPresenter extends IStateHolder {

        void setSupportedCards(List<String> cards);

        boolean isCardSupported(String cardType);

        /**
         * The activity passes the card field's getCreditCardNum value here, together with
         * shouldSetAsPrimary().
         */
        void addCard(String serializedCardNumber, int expiryMonth, int expiryYear, String cvv, boolean isPrimary);

        void setPayingDebt(boolean isPayingDebt);

        void loadDebtAmount();

        void onHelpRequested();

        /**
         * The activity calls this on every resume with the last parsed validation response, which
         * may be null.
         */
        void handleAddCardResponse(AddCardResponse response);

        void onThreeDsSucceeded();
    }
}
