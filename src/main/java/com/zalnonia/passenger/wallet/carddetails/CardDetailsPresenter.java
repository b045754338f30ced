/*
 * Runs the details screen for one payment card. It keeps the card set by setCard and sends delete,
 * set-primary and Android Pay update requests through the wallet API. The replies arrive as
 * @Subscribe event-bus callbacks, which reach it only while it is registered. Each reply hides the
 * loader, then shows either an error or the success state. The view is held weakly, so each screen
 * update first checks that the view still exists and otherwise skips it.
 */
package com.zalnonia.passenger.wallet.carddetails;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.DeleteCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.SetPrimaryCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.UpdateAndroidPayResponse;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class CardDetailsPresenter implements CardDetailsContract.IPresenter {
    /**
     * A weak reference, so the presenter does not keep a finished activity from being collected.
     */
    private WeakReference<CardDetailsContract.IView> mView;
    private CreditCard mCard;
    private GrabWalletAPI mGrabWalletApi;
    private IAndroidPayRepository mAndroidPayRepository;

    public CardDetailsPresenter(CardDetailsContract.IView view, GrabWalletAPI grabWalletApi, IAndroidPayRepository androidPayRepository) {
        mView = new WeakReference<>(view);
        mAndroidPayRepository = androidPayRepository;
        mGrabWalletApi = grabWalletApi;
    }

    @Override public void deleteCard() {
        CardDetailsContract.IView view = mView.get();
        // Until setCard has supplied a card, delete and set-primary do nothing.
        if (view != null && mCard != null) {
            view.setProgressLoader(true);
            mGrabWalletApi.deleteCardRequest(mCard.getPaymentTypeID(), mCard.getType());
        }
    }

    @Override public void setPrimary() {
        CardDetailsContract.IView view = mView.get();
        if (view != null && mCard != null) {
            view.setProgressLoader(true);
            mGrabWalletApi.setPrimaryCardRequest(mCard.getPaymentTypeID());
        }
    }

    @Override public void setCard(CreditCard creditCard) {
        CardDetailsContract.IView view = mView.get();
        mCard = creditCard;
        if (view != null) {
            // Android Pay cards get the extra details layout first, then take the same primary or
            // non-primary path as any card.
            if ("Android Pay".equalsIgnoreCase(mCard.getType())) {
                view.showAndroidPayLayout(mCard.getRefNumber());
            }
            final boolean isCardPrimary = mCard.isPrimary();
            if (isCardPrimary) {
                view.showPrimaryCardView(mCard);
            } else {
                view.showNonPrimaryCardView(mCard);
            }
        }
    }

    @Override public void getAndroidPayMaskedWallet(int requestCode) {
        CardDetailsContract.IView view = mView.get();
        if (view != null) {
            view.setProgressLoader(true);
            mAndroidPayRepository.getMaskedWallet(requestCode, null, null, null);
        }
    }

    @Override public void changeAndroidPayMaskedWallet(int requestCode, String googleTransactionId) {
        mAndroidPayRepository.changeMaskedWallet(requestCode, googleTransactionId);
    }

    @Override public void updateAndroidPayPayment(String paymentType, String paymentRefInfo) {
        // The update request is sent whether or not the view still exists; only the loader depends
        // on the view.
        mGrabWalletApi.updateAndroidPayPayment(mCard.getPaymentTypeID(), paymentType, paymentRefInfo);
        CardDetailsContract.IView view = mView.get();
        if (view != null) {
            view.setProgressLoader(true);
        }
    }

    @Subscribe public void onGetSetPrimaryPaymentResponse(SetPrimaryCardResponse response) {
        CardDetailsContract.IView view = mView.get();
        if (view != null) {
            view.setProgressLoader(false);
            if (!response.isSuccess()) {
                view.showError();
            } else {
                // On success the screen switches to the primary layout, using the card held since
                // setCard.
                view.showPrimaryCardView(mCard);
            }
        }

    }

    @Subscribe public void onGetDeleteCardResponse(DeleteCardResponse response) {
        CardDetailsContract.IView view = mView.get();
        if (view != null) {
            view.setProgressLoader(false);
            if (!response.isSuccess()) {
                view.showError();
            } else {
                // Success closes the screen through showDeletePaymentSuccess.
                view.showDeletePaymentSuccess();
            }
        }
    }

    @Subscribe public void onGetUpdateAndroidPayResponse(UpdateAndroidPayResponse response) {
        CardDetailsContract.IView view = mView.get();
        if (view != null) {
            view.setProgressLoader(false);
            if (!response.isSuccess()) {
                view.showError();
            } else {
                // The reference text shown comes from the response, not from the values that were
                // sent.
                view.showUpdateAndroidPaySuccess(response.getUpdatedRefInfo());
            }
        }
    }
}
