/*
 * Declares the wallet backend calls: reading gateway and wallet info, adding, deleting and
 * choosing cards, binding and charging external payment methods, and settling failed payments.
 * Every operation takes the session id and a wallet signature first, followed by its own
 * arguments. Return styles are mixed. Some methods return an RxJava Observable or Single that the
 * caller subscribes to, and the void ones return nothing to the caller. Wallet info is offered in
 * three forms: a void call, one that reports through an Action callback, and one that returns a
 * Single.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.rest.model.grabwallet.AddCardReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.solrazo.passenger.rest.model.grabwallet.GatewayProviderResponse;
import com.solrazo.passenger.rest.model.grabwallet.SetPrimaryCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.utils.Action;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface GrabWalletAPI {
        /**
         * This is the only call that returns an Observable rather than a Single.
         */
        Observable<GatewayProviderResponse> getGatewayProvider(
                String sessionId,
                String grabWalletSignature,
                String countryCode);


        void getWalletInfo(String sessionId,
                           String grabWalletSignature,
                           String balanceFormat);

        /**
         * Makes the same call as the overload above, but hands the WalletInfoResponse to callback.
         * The three-argument form gives the caller no way to receive it.
         */
        void getWalletInfo(String sessionId,
                           String grabWalletSignature,
                           String balanceFormat, Action<WalletInfoResponse> callback);

        /**
         * The Rx form of the same call. The Single emits one WalletInfoResponse or an error.
         */
        Single<WalletInfoResponse> getWalletInfoRx(String sessionId,
                                                   String grabWalletSignature,
                                                   String balanceFormat);

        Single<AddCardReqResponse> getAddCardReq(String sessionId,
                                                 String grabWalletSignature,
                                                 String userType);

        /**
         * Card details are passed as separate strings, with the expiry split into year and month.
         */
        Single<AddCardResponse> addCard(String sessionId,
                                        String grabWalletSignature,
                                        String cardNumber,
                                        String expiryYear,
                                        String expiryMonth,
                                        String cvv);

        /**
         * Returns the same AddCardResponse type as addCard, so callers can handle both results the
         * same way.
         */
        Single<AddCardResponse> stripe3dsCallback(String sessionId,
                                        String grabWalletSignature,
                                        String callbackData);

        /**
         * Takes an otp along with the card id. The method returns nothing, so the caller gets no
         * direct confirmation.
         */
        void deleteCardRequest(String sessionId,
                               String grabWalletSignature,
                               String cardId,
                               String otp);

        /**
         * Returns a SetPrimaryCardResponse for the chosen cardId.
         */
        Single<SetPrimaryCardResponse> setPrimaryCardRequest(String sessionId,
                                                             String grabWalletSignature,
                                                             String cardId);

        void getMandiriBalance(String sessionId,
                                                         String grabWalletSignature);

        void checkMandiriAccount(String sessionId,
                                                               String grabWalletSignature,
                                                               String bankCardNumber);

        void updateAndroidPayPayment(String sessionId,
                                                           String grabWalletSignature,
                                                           String paymentNetwork,
                                                           String encodedPaymentToken);

        /**
         * Amount and token values are passed as strings, so encoding and formatting are up to the
         * caller.
         */
        void bindMandiriAccount(String sessionId,
                                                            String grabWalletSignature,
                                                            String paymentNetwork,
                                                            String encodedPaymentToken,
                                                            String amount);

        void getFailedPayment(String sessionId,
                                                               String grabWalletSignature);

        void payFailedPayment(String sessionId,
                              String grabWalletSignature,
                              String transId);

        void bindAndroidPay(String sessionId,
                            String grabWalletSignature,
                            String paymentToken);

        void chargeAndroidPay(String sessionId,
                              String grabWalletSignature,
                              String encodedPaymentToken,
                              String amount);

        void getAlipayReq(String sessionId,
                          String grabWalletSignature,
                          String body,
                          String signature);

        /**
         * Unlike the other calls, this one takes a payload object instead of separate string
         * arguments.
         */
        void bindAlipay(String sessionId,
                        String grabWalletSignature,
                        BindAlipayPayload payload);

        /**
         * The only member that takes no session id or signature.
         */
        void resetEndpointDebug();
}
