/*
 * Defines the two sides of the credits screen: CreditActivity implements IView and draws what it
 * is told, while the presenter behind IPresenter loads data and supplies the top-up parameters the
 * activity forwards to TopUpActivity.
 */
package com.zalnonia.passenger.wallet.credits.main;

import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.model.credit.TopUpCategory;
import com.solrazo.passenger.rest.model.credit.TopUpMethodResponse;
import com.zalnonia.passenger.mvp.IBaseView;

import java.util.List;

public interface CreditContract {

    interface IView extends IBaseView {
        /**
         * Called by the presenter to attach the primary switch listener.
         */
        void bindSwitchListener();

        void showExpiry(long expiryDate);

        void showAllCurrencies(Credit credit);

        void showBalance(String symbol, String balance);

        void showTopUpCategories(List<String> paymentOptions);

        void setPrimaryLayoutVisible(boolean visible);

        void showEmptyCredits();

        void showError();

        void setPrimaryState(boolean isPrimary);

        void setTransferVisible(boolean visible);
    }

    interface IPresenter {

        void loadCredits();

        void loadTopUpOptions();

        /**
         * May return null; CreditActivity checks before tracking.
         */
        TopUpCategory getTopUpCategory(int position);

        float[] getAmountSteps();

        float getMinAmount();

        float getMaxAmount();

        String getCurrency();

        TopUpMethodResponse.TopUpProviderInfo getProviderInfo();

        void enablePrimary();
    }
}
