/*
 * Defines both sides of the wallet screen's presenter/view split. IView lists the calls the
 * presenter makes to update the screen, and IPresenter lists the actions the screen can ask for.
 * The presenter keeps the card and tag lists behind IPresenter's getters and setters and pushes
 * them to the view, either filtered or regrouped.
 */
package com.zalnonia.passenger.wallet.main;

import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.zalnonia.passenger.mvp.IBaseView;

import java.util.List;

/**
 * Contract between GrabPay Presenter and UI
 */
public interface GrabPayContract
{
    interface IView extends IBaseView
    {
        void setECashEnabled(boolean isEnabled);

        void setAlipayEnabled(boolean isEnabled);

        void setRememberPaymentChecked(boolean isChecked);

        void setCreditOptionEnabled(boolean isEnabled);

        void openAlipayApp(String uri);

        void showRewardsInfo(final PrequalifyPaymentRewardResponse rewardsInfo);

        void showCreditCards(List<CreditCard> creditCards);

        /**
         * The presenter passes only the cards whose user group id is 0, as a new list, not the
         * full stored list.
         */
        void openAddPayment(List<CreditCard> creditCards);

        void setEmptyState(boolean showEmptyLayout);

        void setAddCardVisible(boolean promptExist);

        void showAddPaymentOptions(boolean isCreditAvailable);

        void resetViews();

        void showCreditCardsAndTags(List<CreditCard> creditCards, List<TagType> tags);

        /**
         * The index points into the card list last passed to showCreditCardsAndTags, which is the
         * presenter's own regrouped list.
         */
        void notifyCardChanged(int index);

        void showPaymentMethods(List<String> paymentMethods);

        void showAlipayUnavailable();

        void showAlipayRequestError();

        void onAlipayBound();

        void showAlipayBindError();

    }

    interface IPresenter
    {
        void refresh();

        void showCreditCards();

        void openAddPayment();

        void requestAlipayBinding();

        void bindAlipay(BindAlipayPayload payload);

        void setCreditCards(List<CreditCard> creditCards);

        boolean isRememberPaymentMethod();

        void updateRememberState();

        void setTagTypes(List<TagType> tagTypes);

        List<TagType> getTagTypes();

        List<CreditCard> getCreditCards();
    }
}
