/*
 * Wraps a Retrofit service for wallet and payment-method endpoints behind one process-wide
 * instance, turning each HTTP reply into a response model. Callback-style methods enqueue a Call
 * and post the model to EventBus, or to a caller's Action for getWalletInfo. Rx-style methods
 * return a Single or Observable for the caller to subscribe to. In both styles a missing body is
 * replaced by a fresh empty model, and the raw Response or the Throwable is attached with
 * setResponse or setFailure. All requests share mService, which resetEndpointDebug swaps for a
 * newly built one; a successful card add also copies its Set-Cookie header into the WebView cookie
 * store.
 */
package com.solrazo.passenger.rest;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.model.gm.FailedPaymentResponse;
import com.solrazo.passenger.rest.model.gm.RetryPaymentResponse;
import com.solrazo.passenger.rest.model.grabwallet.Add3dsCardRequestBody;
import com.solrazo.passenger.rest.model.grabwallet.AddAlipayReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardPayload;
import com.solrazo.passenger.rest.model.grabwallet.AddCardReqResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.AndroidPayChargeRequestBody;
import com.solrazo.passenger.rest.model.grabwallet.AndroidPayChargeResponse;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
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
import com.solrazo.passenger.rest.service.IGrabWalletAPI;
import com.solrazo.passenger.utils.Action;
import com.solrazo.passenger.utils.CookieUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.mandiri.MandiriUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProdGrabWalletAPI implements GrabWalletAPI {
    /**
     * Used as the Logger tag in the onFailure handlers below.
     */
    public static final String TAG = ProdGrabWalletAPI.class.getSimpleName();

    /**
     * Built eagerly when the class loads, so the constructor runs exactly once and needs
     * APassengerSDKApplication.getInstance() to be ready at that moment to supply the HTTP client.
     */
    private static final ProdGrabWalletAPI INSTANCE = new ProdGrabWalletAPI();

    /**
     * Assigned only in the constructor; resetEndpointDebug builds a separate adapter and leaves
     * this field pointing at the first one.
     */
    private final Retrofit mRetrofit;
    /**
     * Not final because resetEndpointDebug replaces it; every request method reads it at call
     * time, so calls made after a reset go through the new service.
     */
    private IGrabWalletAPI mService;

    /**
     * The instance already exists by the time this runs, so synchronization only guards a read of
     * a final static field.
     */
    public static synchronized ProdGrabWalletAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so INSTANCE is the only object; the adapter must exist before the service proxy can
     * be created from it.
     */
    private ProdGrabWalletAPI() {
        mRetrofit = getRestAdapter();
        mService = mRetrofit.create(IGrabWalletAPI.class);
    }

    /**
     * Each call builds a new adapter and client: the base URL comes from the constant, JSON goes
     * through the AutoValue-aware Gson, and the RxJava2 call adapter lets service methods return
     * Single, Observable or Call. It is used both at construction and on reset.
     */
    private static Retrofit getRestAdapter() {
        return new Retrofit.Builder()
                .baseUrl(GrabWalletAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(APassengerSDKApplication.getInstance().createHttpClient(true))
                .build();
    }

    @Override
    public void resetEndpointDebug() {
        // Writes through INSTANCE rather than this; with a private constructor both name the same
        // object. Calls already enqueued keep the Call they were created with, and only later
        // requests use the new service.
        INSTANCE.mService = getRestAdapter().create(IGrabWalletAPI.class);
    }

    @Override
    public void getWalletInfo(String countryCode, String msgId, String userType) {
        // A null callback makes the handlers below post the result to EventBus instead.
        getWalletInfo(countryCode, msgId, userType, null);
    }

    @Override
    public void getWalletInfo(String countryCode, String msgId, String userType, final Action<WalletInfoResponse> callback) {
        // The service takes msgId, userType, countryCode in that order, which differs from this
        // method's parameter order.
        mService.getPaymentMainPageInfo(msgId, userType, countryCode)
                .enqueue(new retrofit2.Callback<WalletInfoResponse>() {
                    @Override
                    public void onResponse(Call<WalletInfoResponse> call, Response<WalletInfoResponse> response) {
                        WalletInfoResponse result;
                        // Retrofit leaves body() null for non-2xx replies, so an empty model is
                        // created instead. Listeners therefore always get a non-null object, and
                        // setResponse lets them inspect the status code.
                        if (response.body() == null) {
                            result = new WalletInfoResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);
                        // Exactly one delivery path is used: the callback when one was given,
                        // otherwise EventBus. onFailure follows the same rule.
                        if(callback != null) {
                            callback.accept(result);
                        } else {
                            EventBus.post(result);
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletInfoResponse> call, Throwable t) {
                        // Retrofit calls onFailure when no HTTP reply was processed, such as a
                        // network error or a body that failed to convert.
                        Logger.error(TAG, "getWalletInfo.onFailure(), msg: " + t.getMessage());

                        // This model carries only the Throwable and no Response, so a listener can
                        // tell transport failures from HTTP errors.
                        WalletInfoResponse result = new WalletInfoResponse();
                        result.setFailure(t);

                        if(callback != null) {
                            callback.accept(result);
                        } else {
                            EventBus.post(result);
                        }
                    }
                });
    }

    @Override
    public Single<WalletInfoResponse> getWalletInfoRx(String countryCode, String msgId, String userType) {
        // The service returns the whole Response, so a non-2xx status comes through map and ends
        // up as a model like in getWalletInfo. Transport failures reach the subscriber as a Single
        // error rather than as a model with setFailure.
        return mService.getPaymentMainPageInfoRx(msgId, userType, countryCode).map(new Function<Response<WalletInfoResponse>, WalletInfoResponse>() {
            @Override
            public WalletInfoResponse apply(Response<WalletInfoResponse> response) throws Exception {
                WalletInfoResponse result;
                if (response.body() == null) {
                    result = new WalletInfoResponse();
                } else {
                    result = response.body();
                }
                result.setResponse(response);

                return result;
            }
        });
    }

    @Override
    public Single<AddCardReqResponse> getAddCardReq(String countryCode, String msgId, String userType) {
        // Passed straight through with no empty-body substitution; with the RxJava2 adapter and a
        // body-typed Single, a non-2xx reply arrives as an error.
        return mService.getAddCardRequest(msgId, userType, countryCode);
    }

    @Override
    public Single<AddCardResponse> addCard(String countryCode, String msgId, String userType, String provider, String token, String supported3ds) {
        // The token, country code and 3DS flag are packed into one payload by setPayloadToken;
        // provider and userType go on the request itself.
        GrabWalletAddCardRequest request = new GrabWalletAddCardRequest();
        request.setMsgID(msgId);
        request.setProvider(provider);
        request.setUserType(userType);
        request.setPayloadToken(token, countryCode, supported3ds);

        // Map the raw Response the same way as getWalletInfoRx, then store the session cookie when
        // the add succeeded.
        return mService.addCardCallback(request)
            .map(new Function<Response<AddCardResponse>, AddCardResponse>() {
                @Override
                public AddCardResponse apply(Response<AddCardResponse> response) throws Exception {
                    AddCardResponse result;
                    if (response.body() == null) {
                        result = new AddCardResponse();
                    } else {
                        result = response.body();
                    }
                    result.setResponse(response);

                    // The cookie step runs only for successful results; failures are returned
                    // untouched.
                    if(result.isSuccess()) {
                        AddCardPayload payload = result.getPayload();
                        Headers headers = response.headers();
                        // A success with no payload, or no headers, is downgraded by setFail, so
                        // the subscriber sees a failure even though the server reported success.
                        if (headers != null && payload != null) {
                            // OkHttp's Headers.get returns the last value for a name, so if
                            // several Set-Cookie headers arrive, only the last one is stored.
                            String sesssionCookie = headers.get("Set-Cookie");
                            // A missing or empty cookie skips storage but leaves the result
                            // successful.
                            if (!TextUtils.isEmpty(sesssionCookie)) {
                                // Before Lollipop (API 21), CookieManager needs a
                                // CookieSyncManager instance to exist, and the start/stop pair
                                // brackets the write; on later versions CookieManager handles its
                                // own persistence.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    CookieSyncManager.createInstance(APassengerSDKApplication.getAppContext()).startSync();
                                }

                                CookieManager cookieManager = CookieManager.getInstance();
                                // The cookie is stored under the domain that CookieUtils derives
                                // from the cookie string itself, so a WebView loading that domain
                                // sends this session cookie.
                                cookieManager.setCookie(CookieUtils.getCookieDomain(sesssionCookie), sesssionCookie);

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    CookieSyncManager.createInstance(APassengerSDKApplication.getAppContext()).stopSync();
                                }
                            }
                        }
                        else {
                            // Reached when payload or headers are null, not when the cookie is
                            // empty.
                            result.setFail();
                        }
                    }

                    return result;
                }
            });
    }

    @Override
    public Single<SetPrimaryCardResponse> setPrimaryCardRequest(String msgId, String userType, String cardID) {
        // The service takes the card id before userType, unlike this method's parameter order.
        return mService.setPrimaryCard(msgId, cardID, userType)
                .map(new Function<Response<SetPrimaryCardResponse>, SetPrimaryCardResponse>() {
                    @Override
                    public SetPrimaryCardResponse apply(Response<SetPrimaryCardResponse> response) throws Exception {
                        SetPrimaryCardResponse result;
                        // Same empty-body substitution as above; HTTP statuses come through the
                        // attached Response, and transport failures arrive as Single errors.
                        if (response.body() == null) {
                            result = new SetPrimaryCardResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);

                        return result;
                    }
                });
    }

    @Override
    public void deleteCardRequest(String msgId, String userType, String cardID, String provider) {
        // The provider argument is not sent; the service gets only msgId, cardID and userType.
        mService.deleteCard(msgId, cardID, userType)
                .enqueue(new retrofit2.Callback<DeleteCardResponse>() {
                    @Override
                    public void onResponse(Call<DeleteCardResponse> call, Response<DeleteCardResponse> response) {

                        // Results are always posted to EventBus; there is no callback variant for
                        // this request.
                        DeleteCardResponse result;
                        if (response.body() == null) {
                            result = new DeleteCardResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);
                        // Subscribers receive every outcome, success or HTTP error, as the same
                        // event type and must check it themselves.
                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<DeleteCardResponse> call, Throwable t) {
                        Logger.error(TAG, "deleteCardRequest.onFailure(), msg: " + t.getMessage());

                        DeleteCardResponse result = new DeleteCardResponse();
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void getFailedPayment(String msgId, String userType) {
        // Event-only request with the shared pattern: empty body becomes a fresh model, then the
        // Response or Throwable is attached and the model is posted.
        mService.getFailedPayments(msgId, userType)
                .enqueue(new retrofit2.Callback<FailedPaymentResponse>() {
                    @Override
                    public void onResponse(Call<FailedPaymentResponse> call, Response<FailedPaymentResponse> response) {
                        FailedPaymentResponse result;
                        if (response.body() == null) {
                            result = new FailedPaymentResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);
                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<FailedPaymentResponse> call, Throwable t) {
                        Logger.error(TAG, "getFailedPayment.onFailure(), msg: " + t.getMessage());

                        FailedPaymentResponse result = new FailedPaymentResponse();
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void payFailedPayment(String msgId, String userType, String paymentID) {
        // The payment id selects which failed payment to retry; the outcome is posted as a
        // RetryPaymentResponse.
        mService.payFailedPayment(msgId, userType, paymentID)
                .enqueue(new retrofit2.Callback<RetryPaymentResponse>() {
                    @Override
                    public void onResponse(Call<RetryPaymentResponse> call, Response<RetryPaymentResponse> response) {
                        RetryPaymentResponse result;
                        if(response.body() == null) {
                            result = new RetryPaymentResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);
                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<RetryPaymentResponse> call, Throwable t) {
                        Logger.error(TAG, "payFailedPayment.onFailure(), msg: " + t.getMessage());

                        RetryPaymentResponse result = new RetryPaymentResponse();
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void getMandiriBalance(String msgId, String userType) {
        // Event-only balance query with no extra success check; subscribers read the status from
        // the attached Response.
        mService.getMandiriBalance(msgId, userType)
                .enqueue(new retrofit2.Callback<MandiriBalanceResponse>() {
                    @Override
                    public void onResponse(Call<MandiriBalanceResponse> call, Response<MandiriBalanceResponse> response) {
                        MandiriBalanceResponse result;
                        if(response.body() == null) {
                            result = new MandiriBalanceResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);
                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<MandiriBalanceResponse> call, Throwable t) {
                        Logger.error(TAG, "getMandiriBalance.onFailure(), msg: " + t.getMessage());

                        MandiriBalanceResponse result = new MandiriBalanceResponse();
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void checkMandiriAccount(String msgId, String userType, String mobileNumber) {
        // Queries an account by mobile number; the reply is posted as a CheckMandiriResponse.
        mService.checkMandiriAccount(msgId, userType, mobileNumber)
                .enqueue(new retrofit2.Callback<CheckMandiriResponse>() {
                    @Override
                    public void onResponse(Call<CheckMandiriResponse> call, Response<CheckMandiriResponse> response) {
                        CheckMandiriResponse result;
                        if(response.body() == null) {
                            result = new CheckMandiriResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);

                        // Any unsuccessful reply, including an empty body, gets both the generic
                        // fail flag and setMandiriServerFailed(true), so subscribers can tell this
                        // provider's failure apart from others.
                        if (!result.isSuccess()) {
                            result.setFail();
                            result.setMandiriServerFailed(true);
                        }

                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<CheckMandiriResponse> call, Throwable t) {
                        Logger.error(TAG, "checkMandiriAccount.onFailure(), msg: " + t.getMessage());

                        CheckMandiriResponse result = new CheckMandiriResponse();
                        // Transport failures set the same two flags as an unsuccessful reply, plus
                        // the Throwable.
                        result.setFail();
                        result.setMandiriServerFailed(true);
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void bindMandiriAccount(String msgId, String userType, String mobileNumber, String pin, String OTP) {
        // Encryption below needs a Context; without one the method returns silently, and no
        // request is sent and no event is posted.
        Context context = APassengerSDKApplication.getAppContext();
        if(context == null) {
            Logger.debug(TAG, "Missing context");
            return;
        }

        String pinEncrypted;
        String OTPEncrypted;
        // Both values are encrypted before anything is sent. If either step throws, the exception
        // is logged and the bind is abandoned with no event, so listeners waiting for a
        // BindMandiriResponse get nothing.
        try {
            pinEncrypted = MandiriUtils.encryptWithMandiriKey(context, pin);
            OTPEncrypted = MandiriUtils.encryptWithMandiriKey(context, OTP);
        } catch (Exception e) {
            Logger.logException(e);
            return;
        }

        // Only the encrypted pin and OTP are sent; the plain values go no further than this
        // method.
        mService.bindMandiriAccount(msgId, userType, mobileNumber, pinEncrypted, OTPEncrypted)
                .enqueue(new retrofit2.Callback<BindMandiriResponse>() {
                    @Override
                    public void onResponse(Call<BindMandiriResponse> call, Response<BindMandiriResponse> response) {
                        BindMandiriResponse result;
                        if(response.body() == null) {
                            result = new BindMandiriResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);

                        // Same dual flags as the account check, so a failed bind looks the same to
                        // subscribers whether the server rejected it or the body was empty.
                        if (!result.isSuccess()) {
                            result.setFail();
                            result.setMandiriServerFailed(true);
                        }

                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<BindMandiriResponse> call, Throwable t) {
                        Logger.error(TAG, "bindMandiriAccount.onFailure(), msg: " + t.getMessage());

                        BindMandiriResponse result = new BindMandiriResponse();
                        result.setFail();
                        result.setMandiriServerFailed(true);
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void getAlipayReq(String msgId, String userType, String countryIsoCode, String returnUrl) {
        // The return URL is passed through unchanged with the country code; the reply is posted as
        // an AddAlipayReqResponse.
        mService.getAlipayReq(msgId, userType, countryIsoCode, returnUrl)
                .enqueue(new retrofit2.Callback<AddAlipayReqResponse>() {
                    @Override
                    public void onResponse(Call<AddAlipayReqResponse> call, Response<AddAlipayReqResponse> response) {
                        AddAlipayReqResponse result;
                        if(response.body() == null) {
                            result = new AddAlipayReqResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);

                        // Unsuccessful replies are marked with setFail only; there is no
                        // provider-specific server flag here.
                        if (!result.isSuccess()) {
                            result.setFail();
                        }

                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<AddAlipayReqResponse> call, Throwable t) {
                        // This handler does not log, unlike the handlers for card, payment and
                        // balance requests.
                        AddAlipayReqResponse result = new AddAlipayReqResponse();
                        result.setFail();
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void bindAlipay(String msgId, String userType, BindAlipayPayload payload) {
        // Each field of the payload becomes its own service parameter, so payload must be non-null
        // or this throws before any request is queued.
        mService.bindAlipay(msgId, userType, payload.isSuccess(),
                payload.getSignType(),payload.getSign(),
                payload.getAgreementNum(), payload.getProductCode(),
                payload.getScene(), payload.getStatus(), payload.getSignTime(),
                payload.getSignModifyTime(), payload.getValidTime(), payload.getInvalidTime(),
                payload.getAlipayUserId(), payload.getExternalSignNum())
                .enqueue(new retrofit2.Callback<BindAlipayResponse>() {
                    @Override
                    public void onResponse(Call<BindAlipayResponse> call, Response<BindAlipayResponse> response) {
                        BindAlipayResponse result;
                        if(response.body() == null) {
                            result = new BindAlipayResponse();
                        } else {
                            result = response.body();
                        }
                        result.setResponse(response);

                        // Any unsuccessful reply, including a missing body, is marked with setFail
                        // before posting.
                        if (!result.isSuccess()) {
                            result.setFail();
                        }

                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<BindAlipayResponse> call, Throwable t) {
                        BindAlipayResponse result = new BindAlipayResponse();
                        result.setFail();
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void bindAndroidPay(String msgId, String paymentType, String paymentRefInfo) {
        // msgId is sent as the body's uuid field; the other two values are copied as given.
        BindAndroidPayRequestBody bindAndroidPayRequestBody = new BindAndroidPayRequestBody();
        bindAndroidPayRequestBody.setUuid(msgId);
        bindAndroidPayRequestBody.setPaymentType(paymentType);
        bindAndroidPayRequestBody.setPaymentRefInfo(paymentRefInfo);

        mService.bindAndroidPay(bindAndroidPayRequestBody)
            .enqueue(new retrofit2.Callback<BindAndroidPayResponse>() {
                @Override
                public void onResponse(Call<BindAndroidPayResponse> call, Response<BindAndroidPayResponse> response) {
                    BindAndroidPayResponse result;
                    if(response.body() == null) {
                        result = new BindAndroidPayResponse();
                    } else {
                        result = response.body();
                    }
                    result.setResponse(response);

                    // The result is posted without a success check or setFail call; subscribers
                    // rely on the model and its attached Response.
                    EventBus.post(result);
                }

                @Override
                public void onFailure(Call<BindAndroidPayResponse> call, Throwable t) {
                    BindAndroidPayResponse result = new BindAndroidPayResponse();
                    // Transport failures are marked with setFail as well as the Throwable.
                    result.setFail();
                    result.setFailure(t);
                    EventBus.post(result);
                }
            });
    }

    @Override
    public void updateAndroidPayPayment(String msgId, String paymentTypeId, String paymentType, String paymentRefInfo) {
        // As with binding, msgId becomes the uuid; paymentTypeId identifies which stored payment
        // method is updated.
        UpdateAndroidPayRequestBody updateAndroidPayRequestBody = new UpdateAndroidPayRequestBody();
        updateAndroidPayRequestBody.setUuid(msgId);
        updateAndroidPayRequestBody.setPaymentTypeId(paymentTypeId);
        updateAndroidPayRequestBody.setPaymentType(paymentType);
        updateAndroidPayRequestBody.setPaymentRefInfo(paymentRefInfo);

        mService.updateAndroidPay(updateAndroidPayRequestBody)
                .enqueue(new retrofit2.Callback<UpdateAndroidPayResponse>() {
                    @Override
                    public void onResponse(Call<UpdateAndroidPayResponse> call, Response<UpdateAndroidPayResponse> response) {
                        UpdateAndroidPayResponse result;
                        // The condition is inverted compared with the other handlers, but the
                        // outcome is the same: the body when present, otherwise an empty model.
                        if (response.body() != null)
                            result = response.body();
                        else
                            result = new UpdateAndroidPayResponse();
                        result.setResponse(response);

                        EventBus.post(result);
                    }

                    @Override
                    public void onFailure(Call<UpdateAndroidPayResponse> call, Throwable t) {
                        UpdateAndroidPayResponse result = new UpdateAndroidPayResponse();
                        // Only the Throwable is attached here; setFail is not called, unlike the
                        // bind and charge handlers.
                        result.setFailure(t);
                        EventBus.post(result);
                    }
                });
    }

    @Override
    public void chargeAndroidPay(String msgId, String paymentTypeId, String countryCode, String token){
        // The body carries the payment type id, country, token and msgId as uuid, set in that
        // order; the setters are independent, so the order does not matter.
        AndroidPayChargeRequestBody androidPayChargeRequestBody = new AndroidPayChargeRequestBody();
        androidPayChargeRequestBody.setPaymentTypeId(paymentTypeId);
        androidPayChargeRequestBody.setCountryCode(countryCode);
        androidPayChargeRequestBody.setToken(token);
        androidPayChargeRequestBody.setUuid(msgId);

        mService.chargeAndroidPay(androidPayChargeRequestBody)
            .enqueue(new retrofit2.Callback<AndroidPayChargeResponse>() {
                @Override
                public void onResponse(Call<AndroidPayChargeResponse> call, Response<AndroidPayChargeResponse> response) {
                    AndroidPayChargeResponse result;
                    if(response.body() != null)
                        result = response.body();
                    else
                        result = new AndroidPayChargeResponse();
                    result.setResponse(response);

                    // The result is posted without a success check, as with binding.
                    EventBus.post(result);
                }

                @Override
                public void onFailure(Call<AndroidPayChargeResponse> call, Throwable t) {
                    AndroidPayChargeResponse result = new AndroidPayChargeResponse();
                    // Transport failures set the fail flag and attach the Throwable before
                    // posting.
                    result.setFail();
                    result.setFailure(t);
                    EventBus.post(result);
                }
            });
    }

    @Override
    public Observable<GatewayProviderResponse> getGatewayProvider(String msgId, String userType, String countryCode){
        // Returned as an Observable straight from the service, with no mapping; error handling is
        // left to the subscriber.
        return mService.getGatewayProvider(msgId, userType, countryCode);
    }

    @Override
    public Single<AddCardResponse> stripe3dsCallback(String msgId, String cardID, String status3ds) {
        // The body carries msgId, the card id and the 3DS status string as given.
        Add3dsCardRequestBody stripe3dsRequestBody = new Add3dsCardRequestBody();
        stripe3dsRequestBody.setMsgID(msgId);
        stripe3dsRequestBody.setCardID(cardID);
        stripe3dsRequestBody.setStatus3ds(status3ds);

        // Returned directly, so a non-2xx status and a transport failure both reach the subscriber
        // as Single errors, and no cookie is stored on this path.
        return mService.stripe3dsCallback(stripe3dsRequestBody);
    }
}
