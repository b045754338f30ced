/*
 * Presenter for adding Android Pay, working with a weakly held view. start() sets this presenter
 * as the repository callback and initializes the repository. A failed result opens the wallet app.
 * A successful one loads the gateway config, and for "stripe" asks the repository to start the
 * flow with the view's request code and the publishable key. After a card is chosen, the view
 * calls notifyRepository and then bindPayment, which sends the bind request and shows loading. The
 * BindAndroidPayResponse bus event then completes or closes the screen, and unknown providers and
 * gateway errors also close it.
 */
package com.zalnonia.passenger.wallet.androidpay.add;

import android.support.annotation.NonNull;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.BindAndroidPayResponse;
import com.solrazo.passenger.rest.model.grabwallet.GatewayProviderResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Android Pay add payment source presenter
 */
public class AddAndroidPayPresenter extends RxPresenter implements IAndroidPayRepository.Callback, AddAndroidPayContract.IPresenter {

    /**
     * Log tag for the blank-argument checks in bindPayment.
     */
    private static final String TAG = AddAndroidPayPresenter.class.getSimpleName();

    private WeakReference<AddAndroidPayContract.IView> viewRef;
    private GrabWalletAPI walletApi;
    private IAndroidPayRepository androidPayRepository;
    private SDKLocationProvider locationProvider;

    public AddAndroidPayPresenter(@NonNull AddAndroidPayContract.IView view, @NonNull IRxBinder rxBinder, @NonNull GrabWalletAPI grabWalletAPI,
                                  @NonNull IAndroidPayRepository androidPayRepository, @NonNull SDKLocationProvider locationProvider) {
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);
        this.walletApi = grabWalletAPI;
        this.androidPayRepository = androidPayRepository;
        this.locationProvider = locationProvider;
    }

    @Override
    public void start() {
        // enable Android Pay
        androidPayRepository.setCallback(this);
        androidPayRepository.initialize();
    }

    /**
     * load the payment provider config
     *
     * @param requestCode
     */
    public void loadGatewayProvider(final int requestCode) {
        // The consumers hold this view strongly until the request finishes, unlike viewRef.
        final AddAndroidPayContract.IView view = viewRef.get();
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
                                 * @param gatewayProviderResponse
                                 */
                                public void handleGatewayProvider(GatewayProviderResponse gatewayProviderResponse) {
                                    switch (gatewayProviderResponse.getProvider()) {
                                        case "stripe":
                                            // Payment details and type are passed as null; this
                                            // flow supplies only the request code and the
                                            // publishable key.
                                            androidPayRepository.initStripeCharge(requestCode, null, null,
                                                    gatewayProviderResponse.getPayload().getPublishableKey());
                                            break;
                                        // Any provider other than "stripe" is treated as an
                                        // unsupported card: an error toast, then the screen
                                        // closes.
                                        default:
                                            view.showCardError();
                                            view.closeScreen();
                                            break;
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    handleGatewayError(throwable);
                                }

                                /**
                                 * handle error
                                 * @param throwable
                                 */
                                public void handleGatewayError(Throwable throwable) {
                                    // Only an IOException shows the load-error toast, but every
                                    // error closes the screen.
                                    if (throwable instanceof IOException) {
                                        view.showLoadError();
                                }
                                    view.closeScreen();
                                }
                            }
                    );
        }
    }

    @Override
    public void notifyRepository(int requestCode) {
        // Forwards the activity's request code unchanged; the activity passes its masked-wallet
        // code here.
        androidPayRepository.reportResult(requestCode);
    }

    /**
     * bind Android Pay
     *
     * @param paymentType
     * @param paymentRef
     */
    @Override
    public void bindPayment(String paymentType, String paymentRef) {
        // Null or blank arguments are only logged, and the bind request is still sent with them.
        if (paymentType == null || paymentType.trim().isEmpty()) {
            Logger.error(TAG, "Null payment type when binding Android Pay");
        }

        if (paymentRef == null || paymentRef.trim().isEmpty()) {
            Logger.error(TAG, "Null payment ref info when binding Android Pay");
        }
        String requestId = PaymentsUtils.generateRequestId();
        // The outcome is handled by onGetBindAndroidPayResponse, not through this call's return.
        walletApi.bindAndroidPay(requestId, paymentType, paymentRef);
        final AddAndroidPayContract.IView view = viewRef.get();
        if (view != null) {
            // Loading appears after the request is issued, and only if the view still exists.
            view.showLoading(true);
        }
    }

    /**
     * callback from Android Pay Repository from payment provider creation
     * @param success
     */
    @Override
    public void onResult(boolean success) {
        AddAndroidPayContract.IView view = viewRef.get();
        if (view != null) {
            // Success passes the view's selection request code into the gateway lookup; failure
            // sends the user to the wallet app, which also finishes the screen.
            if (success) {
                //success creating payment provider, now we set up the bind payment
                loadGatewayProvider(view.getRequestCode());
            } else {
                //Android Pay not ready, open the wallet app
                view.openWalletApp();
            }
        }
    }

    /**
     * Otto handler, active only while the activity keeps the presenter registered (onStart to
     * onStop); a failed bind closes the screen without setting a result, so the caller sees a
     * cancellation.
     */
    @Subscribe
    public void onGetBindAndroidPayResponse(BindAndroidPayResponse bindAndroidPayResponse) {
        AddAndroidPayContract.IView view = viewRef.get();
        if (view != null) {
            if(bindAndroidPayResponse.isSuccess()) {
                view.onBindSuccess();
            } else {
                view.closeScreen();
            }
        }
    }
}
