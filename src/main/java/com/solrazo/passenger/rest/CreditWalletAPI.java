package com.solrazo.passenger.rest;

import com.solrazo.passenger.APassengerSDKApplication;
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
import com.solrazo.passenger.rest.service.ICreditWalletAPI;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton around the wallet Retrofit service. getTopUpMethods reports through the event bus;
 * every other method hands back a Single for the caller to subscribe to.
 */
public class CreditWalletAPI {
    public static final String TAG = CreditWalletAPI.class.getSimpleName();
    private static final CreditWalletAPI INSTANCE = new CreditWalletAPI();

    /**
     * Built by the field initializer while the static INSTANCE is created, so the application's
     * HTTP client is created when this class first loads.
     */
    private ICreditWalletAPI mService = getRestAdapter().create(ICreditWalletAPI.class);

    private CreditWalletAPI() { }

    public final static synchronized CreditWalletAPI getInstance() {
        return INSTANCE;
    }

    /**
     * This is the only adapter here that registers RxJava2CallAdapterFactory, which is what lets
     * ICreditWalletAPI declare Single return types.
     */
    private static Retrofit getRestAdapter() {
        return new Retrofit.Builder()
                    .baseUrl(GrabWalletAPIConstant.API_URL_BASE)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(APassengerSDKApplication.getInstance().createHttpClient(true))
                    .build();
    }

    /**
     * Rebuilds the service so it uses the current base URL. It does nothing unless logging is
     * enabled, and it always writes to INSTANCE whichever object it is called on.
     */
    public void resetEndpointDebug() {
        if (APassengerSDKApplication.loggingEnabled) {
            INSTANCE.mService = CreditWalletAPI.getRestAdapter().create(ICreditWalletAPI.class);
        }
    }

    /**
     * Gets the available top-up methods for the passenger and posts the result on the event bus.
     *
     * @param sessionId passenger session id.
     * @param currency <code>String</code> representing currency.
     */
    public void getTopUpMethods(String sessionId, String currency){

        mService.getCreditTopUpMethods(sessionId, currency, true).enqueue(new Callback<TopUpMethodResponse>() {
            @Override
            public void onResponse(Call<TopUpMethodResponse> call, Response<TopUpMethodResponse> response) {
                // Retrofit gives a null body for non-2xx or empty responses. An empty object
                // stands in so subscribers always get an event with the raw response attached.
                TopUpMethodResponse topUpMethodResponse = response.body() == null ? new TopUpMethodResponse() : response.body();
                topUpMethodResponse.setResponse(response);
                EventBus.post(topUpMethodResponse);
            }

            @Override
            public void onFailure(Call<TopUpMethodResponse> call, Throwable t) {
                // Network or conversion failure: the same event type is posted carrying the
                // throwable, so one subscriber handles both outcomes.
                TopUpMethodResponse topUpMethodResponse = new TopUpMethodResponse();
                topUpMethodResponse.setFailure(t);
                EventBus.post(topUpMethodResponse);
            }
        });
    }

    /**
     * Top-up using an existing payment method.
     *
     * @param paymentTopUpRequest <code>PaymentTopUpRequest</code> object which contains the information about the top-up.
     * @return Single of <code>TopUpResponse</code> representing the result of the attempted top up.
     */
    public Single<TopUpResponse> topUpUsingExistingPayment(PaymentTopUpRequest paymentTopUpRequest) {
        return mService.topUpUsingExistingPayment(paymentTopUpRequest);
    }

    /**
     * Top-up using a brand supported card using Adyen
     *
     * @param topUpRequest the request object for the top-up API containing the payment data
     * @return Single of <code>BrandTopUpResponse</code> a response object with converted response body for a successful response,
     * otherwise it would just contain the error response from the endpoint
     */
    public Single<BrandTopUpResponse> topUpUsingAdyen(BrandTopUpRequest topUpRequest) {
        // Non-2xx results do not fail the Single. They arrive as an empty BrandTopUpResponse
        // holding the raw response, so callers must check its status.
        return mService.topUpUsingAdyen(topUpRequest).map(new Function<Response<BrandTopUpResponse>, BrandTopUpResponse>() {
            @Override
            public BrandTopUpResponse apply(Response<BrandTopUpResponse> brandTopUpResponseResponse) throws Exception {
                BrandTopUpResponse topUpResponse = brandTopUpResponseResponse.body() == null ? new BrandTopUpResponse() : brandTopUpResponseResponse.body();
                topUpResponse.setResponse(brandTopUpResponseResponse);
                // OkHttp's get returns only the last Set-Cookie value, or null when the header is
                // absent.
                topUpResponse.setCookie(brandTopUpResponseResponse.headers().get("Set-Cookie"));
                return topUpResponse;
            }
        });
    }

    /**
     * Top-up using a new card
     *
     * @param paymentTopUpRequest the request object for the top-up API containing the payment data
     * @return Single of Response<TopUpResponse> a response object with converted response body for a successful response,
     * otherwise it would just contain the error response from the endpoint
     */
    public Single<Response<TopUpResponse>> topUpUsingNewCard(NativeCardTopUpRequest paymentTopUpRequest) {
        // The raw Response is returned, so the caller must check isSuccessful and read any error
        // body itself.
        return mService.topUpUsingNewCard(paymentTopUpRequest);
    }

    /**
     * Because these return the body type, a non-2xx status fails the Single with an HttpException
     * instead of emitting a value.
     */
    public Single<InitTransferResponse> initCreditsTransfer(InitTransferRequest request) {
        return mService.initCreditsTransfer(request);
    }

    public Single<ConfirmTransferResponse> confirmCreditsTransfer(ConfirmTransferRequest request) {
        return mService.confirmCreditsTransfer(request);
    }

    public Single<TransferCreditsStatusResponse> submitCreditsTransfer(SubmitTransferRequest request) {
        return mService.submitCreditsTransfer(request);
    }

    public Single<TransferCreditsStatusResponse> checkCreditsTransferStatus(String sessionId, String uniqueRetrievalNumber) {
        return mService.checkCreditsTransferStatus(sessionId, uniqueRetrievalNumber);
    }
}
