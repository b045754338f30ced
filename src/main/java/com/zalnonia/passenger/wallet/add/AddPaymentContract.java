/*
 * Pairs the add-payment screen with its presenter. The presenter loads options and starts the
 * Alipay and credit steps. The view shows or hides rows and receives each step's outcome.
 */
package com.zalnonia.passenger.wallet.add;

import com.zalnonia.passenger.mvp.IBaseView;

public interface AddPaymentContract {

    interface IView extends IBaseView {

        void setMandiriVisible(boolean visible);

        void setAlipayVisible(boolean visible);

        void setAndroidPayVisible(boolean visible);

        void setCreditVisible(boolean visible);

        /**
         * Called once the credit rewards check has finished, whether it succeeded or failed.
         */
        void openCreditPage();

        void showAlipayError();

        void showAlipayNoPayload();

        void openAlipayUrl(String url);
    }

    interface IPresenter {

        void loadPaymentOptions();

        void requestAlipayAuth();

        void checkCreditRewards();
    }

}
