/*
 * Defines the two sides of the card-details screen: the view interface the screen implements to
 * show a card, errors and progress, and the presenter interface it calls to delete a card, make it
 * primary, bind it and run the Android Pay steps.
 */
package com.zalnonia.passenger.wallet.paymentdetails;

import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.mvp.IBaseView;

public interface CardDetailsContract {

    interface IView extends IBaseView {

        void showPrimaryCard(CreditCard creditCard);

        void showNonPrimaryCard(CreditCard creditCard);

        void showAndroidPayDetails(String details);

        void showError();

        void close();

        void setAndroidPayText(String text);
    }

    interface IPresenter {

        void deleteCard();

        void setPrimaryCard();

        void bindCard(CreditCard creditCard);

        void loadGatewayProvider(int requestCode);

        void forwardAndroidPayResult(int requestCode, String paymentToken);

        void updateAndroidPay(String fullCardNumber, String type);
    }
}
