/*
 * Pairs the card-details presenter, which acts on one card, with the view it drives; the view
 * shows the primary or non-primary layout, Android Pay details, errors and the success results the
 * presenter reports.
 */
package com.zalnonia.passenger.wallet.carddetails;

import com.solrazo.passenger.model.CreditCard;
import com.zalnonia.passenger.mvp.IBaseView;

public interface CardDetailsContract {
    interface IPresenter {
        void deleteCard();

        void setPrimary();

        void setCard(CreditCard card);

        void getAndroidPayMaskedWallet(int requestCode);

        void changeAndroidPayMaskedWallet(int requestCode, String transactionId);

        void updateAndroidPayPayment(String paymentType, String paymentRefInfo);
    }

    interface IView extends IBaseView {

        void showPrimaryCardView(CreditCard card);

        void showNonPrimaryCardView(CreditCard card);

        void showAndroidPayLayout(String refNumber);

        void showError();

        void showDeletePaymentSuccess();

        void showUpdateAndroidPaySuccess(String updatedRefInfo);
    }
}
