package com.zalnonia.passenger.wallet.androidpay;

/**
 * Contract between a screen that charges through Android Pay and ChargeAndroidPayPresenter.
 */
public interface ChargeAndroidPayContract {

    interface IView {

        /**
         * 0: Android Pay not ready, 1: charge rejected, 2: gateway provider not loaded,
         * 3: provider not supported.
         */
        void showError(int errorCode);

        void onChargeSuccess();

        int getRequestCode();

        String getPaymentDetails();

        String getPaymentType();
    }

    interface IPresenter {

        void start();

        void chargeCard(String paymentType, String paymentRefInfo);

        void submitCharge(int paymentAmount, String paymentDetails, String paymentType, String description);
    }
}
