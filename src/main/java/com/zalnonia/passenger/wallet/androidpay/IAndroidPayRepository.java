/*
 * Contract between the payment presenters and the Android Pay backing: presenters set a Callback,
 * call initialize(), and get success or failure through onResult.
 */
package com.zalnonia.passenger.wallet.androidpay;

public interface IAndroidPayRepository {

    void initialize();

    void setCallback(Callback androidPayCallback);

    void startFlow(int paymentAmount, String paymentDetails);

    void reportResult(int resultCode);

    void initStripeCharge(int requestCode, String paymentDetails, String paymentType, String publishableKey);

    void startCharge(int paymentAmount, String paymentDetails, String paymentType, String description);

    interface Callback {
        void onResult(boolean success);
    }
}
