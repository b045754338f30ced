package com.zalnonia.passenger.wallet.androidpay;

import android.content.Context;

import com.solrazo.passenger.utils.Logger;

/**
 * Android Pay for the wallet screens. Android Pay is Google Play services' wallet API, a billing
 * service that is not served here (its MaskedWallet and InstrumentInfo are plain stand-ins), so no
 * device has Android Pay ready: every step answers "not ready" to the callback, which sends the
 * screens down their not-available branch, and no Android Pay screen opens.
 */
public class AndroidPayRepository implements IAndroidPayRepository {

    private static final String TAG = AndroidPayRepository.class.getSimpleName();

    private final Context context;
    private Callback callback;

    public AndroidPayRepository(Context context) {
        this.context = context;
    }

    @Override
    public void initialize() {
        notReady("initialize");
    }

    @Override
    public void setCallback(Callback androidPayCallback) {
        this.callback = androidPayCallback;
    }

    @Override
    public void startFlow(int paymentAmount, String paymentDetails) {
        notReady("startFlow");
    }

    @Override
    public void reportResult(int resultCode) {
        notReady("reportResult");
    }

    @Override
    public void initStripeCharge(int requestCode, String paymentDetails, String paymentType, String publishableKey) {
        notReady("initStripeCharge");
    }

    @Override
    public void startCharge(int paymentAmount, String paymentDetails, String paymentType, String description) {
        notReady("startCharge");
    }

    private void notReady(String step) {
        Logger.debug(TAG, step + ": Android Pay is not available on " + context.getPackageName());
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
