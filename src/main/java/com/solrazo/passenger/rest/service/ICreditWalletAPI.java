/*
 * Retrofit declaration of the credit wallet endpoints. It covers listing top-up methods, topping
 * up credit through three paths, and a credit transfer split into init (pair/submit), confirm
 * (pair/confirm), perform and a status check by transaction ID. getCreditTopUpMethods returns a
 * Call that the caller executes or enqueues, and the other methods return RxJava Singles. Where
 * the Single wraps a Response, a non-2xx reply arrives as a Response carrying its status and error
 * body. A bare Single instead signals such a reply as an error.
 */
package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.rest.model.credit.BrandTopUpRequest;
import com.solrazo.passenger.rest.model.credit.BrandTopUpResponse;
import com.solrazo.passenger.rest.model.credit.NativeCardTopUpRequest;
import com.solrazo.passenger.rest.model.credit.PaymentTopUpRequest;
import com.solrazo.passenger.rest.model.credit.TopUpMethodResponse;
import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.SubmitTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsStatusResponse;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICreditWalletAPI {

    /**
     * isSorted goes into the query string as true or false.
     */
    @GET("/api/passenger/v2/grabpay/credit/topup/methods/")
    Call<TopUpMethodResponse> getCreditTopUpMethods(
            @Query("msgID") String msgID,
            @Query("countryCode") String countryCode,
            @Query("isSorted") boolean isSorted);

    /**
     * Wrapped in Response, so the caller must check the status before reading the body.
     */
    @POST("/api/passenger/v2/grabpay/credit/topup/native/")
    Single<Response<TopUpResponse>> topUpUsingNewCard(@Body NativeCardTopUpRequest body);

    @POST("/api/passenger/v2/grabpay/credit/topup/card/")
    Single<TopUpResponse> topUpUsingExistingPayment(@Body PaymentTopUpRequest body);

    @POST("/api/passenger/v2/grabpay/credit/topup/brand/")
    Single<Response<BrandTopUpResponse>> topUpUsingAdyen(@Body BrandTopUpRequest body);

    /**
     * Method names and paths are offset here. initCreditsTransfer posts to pair/submit, while
     * submitCreditsTransfer posts to perform.
     */
    @POST("/api/passenger/v2/grabpay/credit/transfer/pair/submit")
    Single<InitTransferResponse> initCreditsTransfer(@Body InitTransferRequest request);

    @POST("/api/passenger/v2/grabpay/credit/transfer/pair/confirm")
    Single<ConfirmTransferResponse> confirmCreditsTransfer(@Body ConfirmTransferRequest request);

    @POST("/api/passenger/v2/grabpay/credit/transfer/perform")
    Single<TransferCreditsStatusResponse> submitCreditsTransfer(@Body SubmitTransferRequest request);

    /**
     * The status check is a GET keyed by the transaction ID, which is sent under the query name
     * txID.
     */
    @GET("/api/passenger/v2/grabpay/credit/transfer/check")
    Single<TransferCreditsStatusResponse> checkCreditsTransferStatus(
            @Query("msgID") String msgID,
            @Query("txID") String txId
    );
}
