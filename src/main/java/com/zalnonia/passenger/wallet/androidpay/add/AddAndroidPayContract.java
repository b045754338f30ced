package com.zalnonia.passenger.wallet.androidpay.add;

/**
 * Contract between the add-Android-Pay screen and its presenter.
 */
public interface AddAndroidPayContract {

    interface IView {

        void showLoading(boolean show);

        /**
         * Request code under which the card chosen in Android Pay comes back to the screen.
         */
        int getRequestCode();

        void openWalletApp();

        void onBindSuccess();

        void closeScreen();

        void showLoadError();

        void showCardError();
    }

    interface IPresenter {

        void start();

        void notifyRepository(int requestCode);

        void bindPayment(String paymentType, String paymentRef);
    }
}
