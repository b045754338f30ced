/*
 * Holds the card being shown and turns screen actions into wallet API calls, reporting progress,
 * results and errors back to the view. bindCard must run first, because it stores the card that
 * deleteCard, setPrimaryCard and updateAndroidPay read. Setting the primary card and loading the
 * gateway provider are Rx calls answered in callbacks here. Delete and Android Pay update results
 * come to the @Subscribe handlers, which need the presenter to be registered on the event bus. The
 * view is held weakly and fetched again on each call, and view updates are skipped when it is
 * gone.
 */
package com.zalnonia.passenger.wallet.paymentdetails;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.DeleteCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.GatewayProviderResponse;
import com.solrazo.passenger.rest.model.grabwallet.SetPrimaryCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.UpdateAndroidPayResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class PaymentDetailsPresenter extends RxPresenter implements IRxBinder, CardDetailsContract.IPresenter {

    public static final String TAG = PaymentDetailsPresenter.class.getSimpleName();

    /**
     * Weak, so the presenter does not keep the activity alive; every get() may return null and is
     * checked before use.
     */
    private WeakReference<CardDetailsContract.IView> viewRef;
    private GrabWalletAPI grabWalletApi;
    private IAndroidPayRepository androidPayRepository;
    private SDKLocationProvider locationProvider;
    private CashlessManager cashlessManager;
    /**
     * Set by bindCard and null until then; deleteCard and setPrimaryCard do nothing while it is
     * null.
     */
    private CreditCard creditCard;

    public PaymentDetailsPresenter(
            CardDetailsContract.IView view,
            IRxBinder rxBinder,
            GrabWalletAPI grabWalletApi,
            IAndroidPayRepository androidPayRepository,
            SDKLocationProvider locationProvider,
            CashlessManager cashlessManager) {

        // rxBinder goes to RxPresenter, whose asyncCallWithinLifecycle the Rx calls below compose
        // with.
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);
        this.androidPayRepository = androidPayRepository;
        this.grabWalletApi = grabWalletApi;
        this.locationProvider = locationProvider;
        this.cashlessManager = cashlessManager;
    }

    @Override
    public void deleteCard() {
        CardDetailsContract.IView view = viewRef.get();

        if (view != null && creditCard != null) {
            view.setProgressVisible(true);
            String cardType = creditCard.getType();
            // eCash cards use the GTPaxECash provider and all other types use GTPaxFunding; for
            // example, type "ECASH" matches eCash because case is ignored.
            String providerName = "eCash".equalsIgnoreCase(cardType)
                                  ? "GTPaxECash"
                                  : "GTPaxFunding";

            // Nothing is subscribed here; the outcome reaches onGetDeleteCardResponse, which hides
            // the progress shown above.
            grabWalletApi.deleteCardRequest(PaymentsUtils.generateRequestId(), providerName, creditCard.getPaymentTypeID(), cardType);
        }
    }

    @Override
    public void setPrimaryCard() {

        final CardDetailsContract.IView view = viewRef.get();
        if (view != null && creditCard != null) {
            view.setProgressVisible(true);
            // Always sends GTPaxFunding, unlike deleteCard, which picks the provider by type.
            grabWalletApi.setPrimaryCardRequest(PaymentsUtils.generateRequestId(), "GTPaxFunding", creditCard.getPaymentTypeID())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<SetPrimaryCardResponse>() {
                        @Override
                        public void accept(SetPrimaryCardResponse response) throws Exception {
                            view.setProgressVisible(false);
                            // On success, the payment type is remembered in CashlessManager before
                            // the view switches to the primary layout; a failure response is
                            // logged with its developer message and shown as an error.
                            if (response.isSuccess()) {
                                cashlessManager.rememberPaymentType(creditCard.getPaymentTypeID());
                                view.showPrimaryCard(creditCard);
                            } else {
                                Logger.error(TAG, "setPrimaryCardRequest.onFailure(), msg: " + response.getDeveloperMessage());
                                view.showError();
                            }
                        }
                    }, new CancellationConsumer() {
                        // Request errors also hide progress and show the generic error, so the
                        // dialog is closed on the success, failure and error paths.
                        @Override
                        public void onError(Exception e) throws Exception {
                            Logger.error(TAG, "setPrimaryCardRequest.onFailure(), msg: " + e.getMessage());
                            view.setProgressVisible(false);
                            view.showError();
                        }
                    });
        }
    }

    /**
     * Reached through the event bus after deleteCard; success closes the screen, while failure
     * keeps it open and shows an error.
     */
    @Subscribe
    public void onGetDeleteCardResponse(final DeleteCardResponse response) {
        CardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            view.setProgressVisible(false);
            if (!response.isSuccess()) {
                view.showError();
            } else {
                view.close();
            }
        }
    }

    @Override
    public void bindCard(CreditCard creditCard) {
        CardDetailsContract.IView view = viewRef.get();
        // Stored before the view check, so later actions can still use it; the card must be
        // non-null because its type is read next.
        this.creditCard = creditCard;
        if (view != null) {
            // Android Pay cards also get the details row and button, with the reference number as
            // text, before the primary state is drawn.
            if ("Android Pay".equalsIgnoreCase(this.creditCard.getType())) {
                view.showAndroidPayDetails(this.creditCard.getRefNumber());
            }
            if (this.creditCard.isPrimary()) {
                view.showPrimaryCard(this.creditCard);
            } else {
                view.showNonPrimaryCard(this.creditCard);
            }
        }
    }

    @Override
    public void loadGatewayProvider(final int requestCode) {
        final CardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            view.setProgressVisible(true);
            grabWalletApi.getGatewayProvider(
                    PaymentsUtils.generateRequestId(),
                    "GTPaxFunding",
                    locationProvider.getCountryCode())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<GatewayProviderResponse>() {
                        @Override
                        public void accept(GatewayProviderResponse gatewayProviderResponse) throws Exception {
                            onGatewayProviderResponse(gatewayProviderResponse);
                        }

                        public void onGatewayProviderResponse(GatewayProviderResponse gatewayProviderResponse) throws Exception {
                            String provider = gatewayProviderResponse.getProvider();
                            // Only "stripe" is handled: it starts the Stripe charge with the
                            // payload's publishable key, null merchant name and email, and the
                            // caller's requestCode. Any other provider shows an error, and
                            // progress is hidden in both cases.
                            switch (provider) {

                                case "stripe":
                                    String merchantName = null;
                                    String email = null;
                                    String publicKey = gatewayProviderResponse.getPayload().getPublishableKey();

                                    androidPayRepository.initStripeCharge(requestCode, merchantName, email, publicKey);
                                    break;

                                default:
                                    view.showError();
                                    break;
                            }
                            view.setProgressVisible(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onError(throwable);
                        }

                        // Errors show the message and then hide progress.
                        public void onError(Throwable throwable) throws Exception {
                            view.showError();
                            view.setProgressVisible(false);
                        }
                    });
        }
    }

    @Override
    public void forwardAndroidPayResult(int requestCode, String paymentToken) {
        // Passes the transaction id from the first result on as the token for the second step,
        // together with the caller's request code.
        androidPayRepository.startFlow(requestCode, paymentToken);
    }

    @Override
    public void updateAndroidPay(String fullCardNumber, String type) {
        // Reads the bound card's payment type id, so bindCard must have run; the request is sent
        // even when the view is gone, and progress is shown only afterwards.
        grabWalletApi.updateAndroidPayPayment(PaymentsUtils.generateRequestId(), creditCard.getPaymentTypeID(), fullCardNumber, type);
        CardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            view.setProgressVisible(true);
        }
    }

    @Subscribe
    public void onGetUpdateAndroidPayResponse(UpdateAndroidPayResponse response) {
        CardDetailsContract.IView view = viewRef.get();
        if (view != null) {
            view.setProgressVisible(false);
            if (!response.isSuccess()) {
                view.showError();
            } else {
                view.setAndroidPayText(response.getUpdatedRefInfo());
            }
        }
    }

}
