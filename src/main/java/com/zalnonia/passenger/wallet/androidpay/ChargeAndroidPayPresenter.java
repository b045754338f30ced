/*
 * Drives an Android Pay charge for a view that is held weakly. start() makes this presenter the
 * repository callback and initializes the repository. A successful onResult() fetches the payment
 * gateway config, and a "stripe" provider passes the view's request code, payment details, type
 * and publishable key to the repository's initStripeCharge. chargeCard() and submitCharge() send
 * the charge onward, and the outcome comes back as an AndroidPayChargeResponse bus event. Each
 * failure point shows its own error code: 0 for repository init, 2 for the gateway request, 3 for
 * an unknown provider and 1 for a failed charge.
 */
package com.zalnonia.passenger.wallet.androidpay;

import android.support.annotation.NonNull;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.AndroidPayChargeResponse;
import com.solrazo.passenger.rest.model.grabwallet.GatewayProviderResponse;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class ChargeAndroidPayPresenter extends RxPresenter implements ChargeAndroidPayContract.IPresenter, IAndroidPayRepository.Callback {

    /**
     * Weak so the presenter does not keep a finished view alive; every entry point re-reads it and
     * does nothing once it has been cleared.
     */
    private WeakReference<ChargeAndroidPayContract.IView> viewRef;
    private GrabWalletAPI walletApi;
    private SDKLocationProvider locationProvider;
    private IAndroidPayRepository androidPayRepository;

    public ChargeAndroidPayPresenter(@NonNull ChargeAndroidPayContract.IView view, @NonNull IRxBinder rxBinder, @NonNull GrabWalletAPI grabWalletAPI,
                                     @NonNull SDKLocationProvider locationProvider, @NonNull IAndroidPayRepository androidPayRepository) {
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);
        this.walletApi = grabWalletAPI;
        this.locationProvider = locationProvider;
        this.androidPayRepository = androidPayRepository;
    }

    /**
     * The callback is set before initialize() so onResult can receive whatever result the
     * initialization reports.
     */
    @Override
    public void start() {
        // enable Android Pay
        androidPayRepository.setCallback(this);
        androidPayRepository.initialize();
    }

    /**
     * A false result stops the flow with error code 0, and true moves on to the gateway lookup;
     * nothing happens if the view is gone.
     */
    @Override
    public void onResult(boolean success) {
        ChargeAndroidPayContract.IView view = viewRef.get();
        if (view != null) {
            if (!success) {
                view.showError(0);
            } else {
                //success creating payment provider, now we set up the charge
                loadGatewayProvider();
            }
        }
    }

    @Override
    public void chargeCard(String paymentType, String paymentRefInfo) {
        String countryCode = locationProvider.getCountryCode();
        // Falls back to "SG" when the location provider has no country code, so the charge request
        // always carries one.
        if (countryCode == null) {
            countryCode = "SG";
        }
        // A fresh request id is generated on each call, so every charge attempt goes out as a
        // separate request.
        String requestId = PaymentsUtils.generateRequestId();
        // The return value is not used; success or failure is handled in
        // onGetChargeAndroidPayResponse.
        walletApi.chargeAndroidPay(requestId, paymentType, countryCode, paymentRefInfo);
    }

    @Override
    public void submitCharge(int paymentAmount, String paymentDetails, String paymentType, String description) {
        androidPayRepository.startCharge(paymentAmount, paymentDetails, paymentType, description);
    }

    /**
     * load the payment provider config
     */
    public void loadGatewayProvider() {
        // Captured as a final local so the anonymous consumers can use it; unlike viewRef, this
        // strong reference lasts as long as the subscription.
        final ChargeAndroidPayContract.IView view = viewRef.get();
        if (view != null) {
            walletApi.getGatewayProvider(PaymentsUtils.generateRequestId(),
                    "GTPaxFunding",
                    locationProvider.getCountryCode())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(
                            new Consumer<GatewayProviderResponse>() {
                                @Override
                                public void accept(GatewayProviderResponse gatewayProviderResponse) throws Exception {
                                    handleGatewayProvider(gatewayProviderResponse);
                                }

                                /**
                                 * update UI based on payment provider
                                 *
                                 * @param gatewayProviderResponse
                                 */
                                public void handleGatewayProvider(GatewayProviderResponse gatewayProviderResponse) {
                                    // Only the "stripe" provider is handled, and any other
                                    // provider name ends in error code 3.
                                    switch (gatewayProviderResponse.getProvider()) {
                                        case "stripe":
                                            // The view supplies the request code, payment details
                                            // and type, while the gateway payload supplies the
                                            // publishable key.
                                            androidPayRepository.initStripeCharge(
                                                    view.getRequestCode(), view.getPaymentDetails(), view.getPaymentType(),
                                                    gatewayProviderResponse.getPayload().getPublishableKey());
                                            break;
                                        default:
                                            // show unknown error
                                            view.showError(3);
                                            break;
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                // Every error from the gateway request, whatever its type, shows
                                // error code 2.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    handleGatewayError(throwable);
                                }

                                /**
                                 * handle error
                                 *
                                 * @param throwable
                                 */
                                public void handleGatewayError(Throwable throwable) {
                                    // show gateway provider load error
                                    view.showError(2);
                                }
                            }
                    );
        }
    }

    /**
     * Otto handler that fires only while this presenter is registered on a bus; a response whose
     * isSuccess() is false shows error code 1.
     */
    @Subscribe
    public void onGetChargeAndroidPayResponse(AndroidPayChargeResponse androidPayChargeResponse) {
        ChargeAndroidPayContract.IView view = viewRef.get();
        if (view != null) {
            if(androidPayChargeResponse.isSuccess()) {
                view.onChargeSuccess();
            } else {
                view.showError(1);
            }
        }
    }
}
