/*
 * Contract between the wallet payment-card list screen and its presenter. The presenter loads and
 * holds the card and tag lists and starts Alipay linking. The view only renders the add options,
 * card list and Alipay outcomes it is told to show.
 */
package com.zalnonia.passenger.wallet.main;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.zalnonia.passenger.mvp.IBaseView;

import java.util.List;

public interface CreditCardListContract {

    interface IPresenter {

        void loadAllCards();

        void getAlipayReq();

        void bindAlipay(BindAlipayPayload payload);

        void addNewCard();

        void addNewPayment();

        void setListOfCreditCards(List<CreditCard> listOfCreditCards);

        void setTagType(List<TagType> tagType);

        List<TagType> getListOfTagType();

        List<CreditCard> getListOfCreditCards();
    }

    interface IView extends IBaseView {

        void showAddAndroidPay(boolean isAddNewOptionAvailable);

        void showAddMandiri(boolean isAddNewOptionAvailable);

        void showAddAlipay(boolean isAddNewOptionAvailable);

        void showAddCard(boolean isAddNewOptionAvailable);

        void showTopUpCredit(boolean isAddNewOptionAvailable);

        /**
         * The flag is whether credit is available. The view decides what extra option that enables
         * on the empty screen.
         */
        void showNoCreditCardUI(boolean isAddNewOptionAvailable);

        /**
         * Receives only the cards whose user group id is 0, filtered by the presenter from its
         * full list.
         */
        void addNewCard(List<CreditCard> listOfCreditCards);

        void addNewPayment(List<CreditCard> listOfPaymentCards);

        void showCreditCardUI(List<CreditCard> listOfCreditCards, List<TagType> tagTypes);

        /**
         * The index refers to the card list last passed to showCreditCardUI, after the presenter
         * has reordered it.
         */
        void invalidateCardView(int index);

        void showAlipayAddedSuccess();

        void showAlipayAddedFail();

        void showAlipayAlreadyAdded();

        void showAlipayReqError();

        void redirectToAlipay(String redirectUrl);

        void showSupportedPaymentTypes(List<String> supportedPaymentTypes);

        void hideAllViews();

    }

}
