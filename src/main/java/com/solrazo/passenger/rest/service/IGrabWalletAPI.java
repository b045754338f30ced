/*
 * Declares the Retrofit endpoints for the passenger wallet: wallet info, card add, delete and
 * primary-card calls, third-party account binding and balance, failed-payment retry, and
 * mobile-pay binding and charging. Retrofit builds the implementation from the annotations, so
 * each method only fixes an HTTP verb, a path relative to the base URL, and how each argument maps
 * to a query string, form field or JSON body. The return type decides how a caller runs the
 * request: a Call is run with execute or enqueue, while Single and Observable run on subscription.
 * Most calls carry msgID and userType, which the caller supplies every time.
 */
package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.rest.model.gm.FailedPaymentResponse;
import com.solrazo.passenger.rest.model.gm.RetryPaymentResponse;
import com.solrazo.passenger.rest.model.grabwallet.Add3dsCardRequestBody;
import com.solrazo.passenger.rest.model.grabwallet.AddAlipayReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.AndroidPayChargeRequestBody;
import com.solrazo.passenger.rest.model.grabwallet.AndroidPayChargeResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindAndroidPayRequestBody;
import com.solrazo.passenger.rest.model.grabwallet.BindAndroidPayResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindMandiriResponse;
import com.solrazo.passenger.rest.model.grabwallet.CheckMandiriResponse;
import com.solrazo.passenger.rest.model.grabwallet.DeleteCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.GatewayProviderResponse;
import com.solrazo.passenger.rest.model.grabwallet.GrabWalletAddCardRequest;
import com.solrazo.passenger.rest.model.grabwallet.MandiriBalanceResponse;
import com.solrazo.passenger.rest.model.grabwallet.SetPrimaryCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.UpdateAndroidPayRequestBody;
import com.solrazo.passenger.rest.model.grabwallet.UpdateAndroidPayResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface IGrabWalletAPI {

    /**
     * Same path as getPaymentMainPageInfoRx; this form returns a Call, which the caller runs
     * synchronously with execute or asynchronously with enqueue.
     */
    @GET("api/passenger/v2/grabpay/wallet/info/")
    Call<WalletInfoResponse> getPaymentMainPageInfo(@Query("msgID") String msgID, @Query("userType") String userType, @Query("countryCode") String countryCode);

    /**
     * Wrapping the body in Response makes a non-2xx status arrive as a normal emission whose code
     * and error body can be inspected, instead of as an error signal.
     */
    @GET("api/passenger/v2/grabpay/wallet/info/")
    Single<Response<WalletInfoResponse>> getPaymentMainPageInfoRx(@Query("msgID") String msgID, @Query("userType") String userType, @Query("countryCode") String countryCode);

    /**
     * Shares its path with getAddCardRequest but deserialises into GatewayProviderResponse; the
     * Observable emits one item and completes, and a non-2xx status reaches the subscriber as an
     * error.
     */
    @GET("api/passenger/v2/grabpay/wallet/fund/creditcard/add/request/")
    Observable<GatewayProviderResponse> getGatewayProvider(@Query("msgID") String msgID, @Query("userType") String userType, @Query("countryCode") String countryCode);

    /**
     * returnURL travels as a query parameter, so Retrofit URL-encodes it, and a null argument is
     * left out of the query string.
     */
    @GET("api/passenger/v2/grabpay/alipay/sign/request/")
    Call<AddAlipayReqResponse> getAlipayReq(@Query("msgID") String msgID, @Query("userType") String userType, @Query("countryCode") String countryCode, @Query("returnURL") String returnURL);

    /**
     * Form-encoded PUT that forwards the sign-callback values one field per argument; each value
     * is encoded as passed, and a null argument is omitted from the body rather than sent empty.
     */
    @PUT("api/passenger/v2/grabpay/alipay/sign/callback/")
    @FormUrlEncoded
    Call<BindAlipayResponse> bindAlipay(@Field("msgID") String msgID, @Field("userType") String userType,
                                        @Field("is_success") String isSuccess, @Field("sign_type") String sign_type,
                                        @Field("sign") String sign, @Field("agreement_no") String agreement_no,
                                        @Field("product_code") String product_code, @Field("scene") String scene, @Field("status") String status,
                                        @Field("sign_time") String sign_time, @Field("sign_modify_time") String sign_modify_time,
                                        @Field("valid_time") String valid_time, @Field("invalid_time") String invalid_time,
                                        @Field("alipay_user_id") String alipay_user_id, @Field("external_sign_no") String external_sign_no);

    @GET("api/passenger/v2/grabpay/wallet/fund/creditcard/add/request/")
    Single<AddCardReqResponse> getAddCardRequest(@Query("msgID") String msgID, @Query("userType") String userType, @Query("countryCode") String countryCode);

    /**
     * The request object becomes a JSON body through the configured converter, and the Response
     * wrapper lets callers read the status code of the card-add callback.
     */
    @PUT("api/passenger/v2/grabpay/wallet/fund/creditcard/add/callback/")
    Single<Response<AddCardResponse>> addCardCallback(@Body GrabWalletAddCardRequest request);

    /**
     * A DELETE sends no body here, so the card id and user values go in the query string.
     */
    @DELETE("api/passenger/v2/grabpay/wallet/fund/creditcard/delete/")
    Call<DeleteCardResponse> deleteCard(@Query("msgID") String msgID, @Query("cardID") String cardID, @Query("userType") String userType);

    @FormUrlEncoded
    @PUT("api/passenger/v2/grabpay/wallet/fund/creditcard/setprimary/")
    Single<Response<SetPrimaryCardResponse>> setPrimaryCard(@Field("msgID") String msgID, @Field("cardID") String cardID, @Field("userType") String userType);

    @PUT("api/passenger/v2/grabpay/ecash/binding/check/")
    @FormUrlEncoded
    Call<CheckMandiriResponse> checkMandiriAccount(@Field("msgID") String msgID, @Field("userType") String smUserType, @Field("mobileNo") String mobileNumber);

    /**
     * The PIN and OTP strings are sent exactly as passed under the encryptedPIN and encryptedOTP
     * keys; this interface applies no encryption, so any encryption has to happen before the call.
     */
    @PUT("api/passenger/v2/grabpay/ecash/binding/apply/")
    @FormUrlEncoded
    Call<BindMandiriResponse> bindMandiriAccount(
            @Field("msgID") String msgID, @Field("userType") String smUserType, @Field("mobileNo") String mobileNumber, @Field("encryptedPIN") String mpin, @Field("encryptedOTP") String otp
    );

    @GET("api/passenger/v2/grabpay/ecash/")
    Call<MandiriBalanceResponse> getMandiriBalance(@Query("msgID") String msgID, @Query("userType") String smUserType);

    /**
     * paymentTypeID is written as a plain string form field alongside msgID and userType.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/grabpay/booking/failedpayment/retry/")
    Call<RetryPaymentResponse> payFailedPayment(
            @Field("msgID") String msgID, @Field("userType") String smUserType, @Field("paymentTypeID") String paymentTypeId)
            ;

    @GET("api/passenger/v2/grabpay/booking/failedpayment/search/")
    Call<FailedPaymentResponse> getFailedPayments(
            @Query("msgID") String msgID, @Query("userType") String smUserType)
            ;

    /**
     * Unlike addCardCallback, this returns the bare AddCardResponse, so a non-2xx status reaches
     * the subscriber as an error rather than as a Response to inspect.
     */
    @POST("api/passenger/v2/grabpay/thirdparty/issuer/stripe/callback/")
    Single<AddCardResponse> stripe3dsCallback(@Body Add3dsCardRequestBody request);

    /**
     * The mobile-pay calls take only a request object, so everything sent is whatever that object
     * serialises to; no msgID or userType parameters are added.
     */
    @POST("api/passenger/v2/grabpay/mobilepay/bind/")
    Call<BindAndroidPayResponse> bindAndroidPay(@Body BindAndroidPayRequestBody request);

    @PUT("api/passenger/v2/grabpay/mobilepay/update/")
    Call<UpdateAndroidPayResponse> updateAndroidPay(@Body UpdateAndroidPayRequestBody body);

    @POST("api/passenger/v2/grabpay/mobilepay/preparecharge/")
    Call<AndroidPayChargeResponse> chargeAndroidPay(@Body AndroidPayChargeRequestBody request);
}
