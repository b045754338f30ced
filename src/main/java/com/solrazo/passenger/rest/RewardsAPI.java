/*
 * Exposes the rewards and membership endpoints through one shared instance that wraps a Retrofit
 * service. The methods come in two styles. Callback methods enqueue a call and post a response
 * object on EventBus: on success they attach the HTTP Response with setResponse, and on failure
 * they attach the Throwable with setFailure. Single methods hand the RxJava stream to the caller,
 * and some of them replace a null body with a fresh object. State shared across calls is the
 * service object and ADDITIONAL_QUERY, which setTrackingPayload fills and only verifyReward sends.
 * The membership callbacks also write to or clear PassengerStorage.
 */
package com.solrazo.passenger.rest;

import android.location.Location;
import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.model.rewards.BulkUploadRewardResponse;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.PromotionResponse;
import com.solrazo.passenger.model.rewards.RewardResponse;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.model.rewards.UserRewardResponseV3;
import com.solrazo.passenger.model.rewards.v3.RewardListing;
import com.solrazo.passenger.model.rewards.v3.UserRewardListing;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse;
import com.solrazo.passenger.rest.model.rewards.EmptyResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.rest.model.rewards.OptOutOfMembershipResponse;
import com.solrazo.passenger.rest.model.rewards.PointsEarnedResponse;
import com.solrazo.passenger.rest.model.rewards.PointsHistoryResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.RewardDetailsResponse;
import com.solrazo.passenger.rest.model.rewards.RewardsResponse;
import com.solrazo.passenger.rest.model.rewards.SaveRewardBody;
import com.solrazo.passenger.rest.model.rewards.UserPointsBalanceResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;
import com.solrazo.passenger.rest.model.rewards.UserRewardsResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardBody;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;
import com.solrazo.passenger.rest.service.IRewardsAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.APITrackingPayload;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unused")
public class RewardsAPI {
    public static final String TAG = RewardsAPI.class.getSimpleName();
    /**
     * Created eagerly when the class loads. Field initializers run in textual order, so mRetrofit
     * is built before mService reads it. Because getRestAdapter calls
     * APassengerSDKApplication.getInstance(), that application instance must be ready before
     * RewardsAPI is first touched.
     */
    private static final RewardsAPI INSTANCE = new RewardsAPI();
    private final Retrofit mRetrofit = getRestAdapter();
    /**
     * A Hashtable rejects null keys and values, which is why setTrackingPayload only puts
     * non-empty strings. Entries are never removed here, so a value from an earlier payload stays
     * when a later payload leaves that field empty.
     */
    public Map<String, String> ADDITIONAL_QUERY = new Hashtable<>();
    /**
     * Not final so that resetEndpointDebug can swap in a service built from a fresh Retrofit.
     * mRetrofit itself keeps the first adapter.
     */
    private IRewardsAPI mService = mRetrofit.create(IRewardsAPI.class);

    private RewardsAPI() {
    }

    /**
     * Returns the eagerly built instance, so the lock guards no lazy creation.
     */
    public static synchronized RewardsAPI getInstance() {
        return INSTANCE;
    }

    /**
     * The RxJava2 call adapter is what lets service methods return Single, and the Gson converter
     * turns bodies into the model classes. Each call builds a new client from the application,
     * reading API_URL_BASE at that moment.
     */
    private static Retrofit getRestAdapter() {
        return new Retrofit.Builder()
            .baseUrl(PassengerAPIConstant.API_URL_BASE)
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // Add retrofit support for RX
            .client(APassengerSDKApplication.getInstance().createHttpClient(true))
            .build();
    }

    /**
     * Rebuilds the service only when logging is enabled, picking up whatever base URL and client
     * are current. Otherwise the call does nothing.
     */
    public final static void resetEndpointDebug() {
        if (APassengerSDKApplication.loggingEnabled) {
            INSTANCE.mService = getRestAdapter().create(IRewardsAPI.class);
        }
    }

    /**
     * A null payload is ignored. TextUtils.isEmpty treats both null and "" as empty, so only
     * present values become query entries. For example, a payload with only a model set adds just
     * deviceModel.
     */
    public void setTrackingPayload(APITrackingPayload payload) {
        if (payload != null) {
            if (!TextUtils.isEmpty(payload.getManufacturer()))
                ADDITIONAL_QUERY.put("deviceManufacturer", payload.getManufacturer());
            if (!TextUtils.isEmpty(payload.getModel()))
                ADDITIONAL_QUERY.put("deviceModel", payload.getModel());
            if (!TextUtils.isEmpty(payload.getPlatform()))
                ADDITIONAL_QUERY.put("source", payload.getPlatform());
            if (!TextUtils.isEmpty(payload.getImei()))
                ADDITIONAL_QUERY.put("adrIMEI", payload.getImei());
            // The UUID is null-checked before toString, which would otherwise throw.
            if (payload.getUuid() != null && !TextUtils.isEmpty(payload.getUuid().toString()))
                ADDITIONAL_QUERY.put("adrUDID", payload.getUuid().toString());
            if (!TextUtils.isEmpty(payload.getAndroidId()))
                ADDITIONAL_QUERY.put("adrID", payload.getAndroidId());
            if (!TextUtils.isEmpty(payload.getSerialNumber()))
                ADDITIONAL_QUERY.put("adrSERIAL", payload.getSerialNumber());
        }
    }


    /**
     * Retrofit calls onResponse for any HTTP status, including errors, where the body is usually
     * null. A blank object is then posted so subscribers always receive one, and setResponse
     * carries the status for them to inspect.
     */
    public void getUserPointsBalance() {
        mService.getUserPointsBalance().enqueue(new Callback<UserPointsBalanceResponse>() {
            @Override
            public void onResponse(Call<UserPointsBalanceResponse> call, Response<UserPointsBalanceResponse> response) {
                UserPointsBalanceResponse mResponse = (response.body() == null) ? new UserPointsBalanceResponse() : response.body();
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<UserPointsBalanceResponse> call, Throwable t) {
                // Reached on network or conversion errors, where there is no Response to attach.
                UserPointsBalanceResponse mResponse = new UserPointsBalanceResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * A null location sends null for both coordinates. Otherwise they are boxed to match the
     * service's Double parameters.
     */
    public void getMembership(Location location) {
        mService.getMembership(location != null ? new Double(location.getLatitude()) : null,
            location != null ? new Double(location.getLongitude()) : null)
            .enqueue(new Callback<MembershipResponse>() {
                @Override
                public void onResponse(Call<MembershipResponse> call, Response<MembershipResponse> response) {
                    Logger.debug(TAG, ">>>getMembership onResponse");
                    MembershipResponse mResponse = (response.body() == null) ? new MembershipResponse() : response.body();
                    mResponse.setResponse(response);
                    try {
                        // Storage is written only for a successful response. It keeps the response
                        // only when the body was non-null and the tier string is non-empty;
                        // otherwise it saves null, clearing any earlier membership. If
                        // getCurrentTier() returns null, the NullPointerException lands in the
                        // catch below.
                        if (mResponse.isSuccess()) {
                            // save the response in the disk
                            String tierString = mResponse.getCurrentTier().getTier();
                            // When the body is null, mResponse is the blank placeholder, so this
                            // check saves null rather than persisting the placeholder.
                            PassengerStorage.getInstance().saveMembership(response.body() != null && tierString != null && !tierString.equals("") ? mResponse : null);
                        }
                        EventBus.post(mResponse);
                    } catch (Exception e) {
                        Logger.logException("GET_TIER", e);
                        PassengerStorage.getInstance().saveMembership(null); //erase saved response if there is any
                        mResponse.setFailure(e); //set failure
                        EventBus.post(mResponse);
                    }
                }

                @Override
                public void onFailure(Call<MembershipResponse> call, Throwable t) {
                    Logger.logException(TAG, ">>>getMembership onFailure:", t);
                    MembershipResponse mResponse = new MembershipResponse();
                    // A failed request also clears storage, so a stale tier does not outlive a
                    // failed refresh.
                    PassengerStorage.getInstance().saveMembership(null); // erase saved response if there is any
                    mResponse.setFailure(t);
                    EventBus.post(mResponse);
                }
            });
    }

    /**
     * The Rx form has no storage side effects and no null-body handling; callers get the converted
     * body or an error. Coordinates are null when no location is given.
     */
    public Single<MembershipResponse> getMembershipRX(Location location) {
        return mService.getMembershipRX(location != null ? location.getLatitude() : null,
            location != null ? location.getLongitude() : null);
    }

    public void getAllRewards(double latitude, double longitude) {
        // Unlike the object-returning callbacks, the list body is passed straight into
        // RewardsResponse even when it is null, with no substitute list.
        mService.getRewards(latitude, longitude).enqueue(new Callback<List<UserReward>>() {
            @Override
            public void onResponse(Call<List<UserReward>> call, Response<List<UserReward>> response) {
                List<UserReward> rewards = response.body();
                RewardsResponse mResponse = new RewardsResponse(rewards);
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<List<UserReward>> call, Throwable t) {
                RewardsResponse mResponse = new RewardsResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Posts the same RewardsResponse type as getAllRewards, so a subscriber cannot tell a search
     * result from a full listing by event type alone.
     */
    public void searchRewards(double latitude, double longitude, String searchWord) {
        mService.searchRewards(latitude, longitude, searchWord).enqueue(new Callback<List<UserReward>>() {
            @Override
            public void onResponse(Call<List<UserReward>> call, Response<List<UserReward>> response) {
                List<UserReward> rewards = response.body();
                RewardsResponse mResponse = new RewardsResponse(rewards);
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<List<UserReward>> call, Throwable t) {
                RewardsResponse mResponse = new RewardsResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Same list handling as getAllRewards, but it posts UserRewardsResponse, keeping the user's
     * own rewards apart on the bus.
     */
    public void getMyRewards() {
        mService.getMyRewards().enqueue(new Callback<List<UserReward>>() {
            @Override
            public void onResponse(Call<List<UserReward>> call, Response<List<UserReward>> response) {
                List<UserReward> rewards = response.body();
                UserRewardsResponse mResponse = new UserRewardsResponse(rewards);
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<List<UserReward>> call, Throwable t) {
                UserRewardsResponse mResponse = new UserRewardsResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Returns the raw Response so the caller decides success from the status code; an empty body
     * carries no data.
     */
    public Single<Response<EmptyResponse>> favoriteRewardRx(int rewardId, String promoCode){
        return mService.favoriteRewardRx(rewardId, promoCode);
    }

    /**
     * Sends the reward id separately and also the whole body. A null body throws before any
     * request is made.
     */
    public void favoriteReward(SaveRewardBody body) {
        mService.favoriteReward(body.getRewardID(), body).enqueue(new Callback<UserRewardResponse>() {
            @Override
            public void onResponse(Call<UserRewardResponse> call, Response<UserRewardResponse> response) {
                UserRewardResponse mResponse = (response.body() == null) ? new UserRewardResponse() : response.body();
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<UserRewardResponse> call, Throwable t) {
                UserRewardResponse mResponse = new UserRewardResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Rx counterpart of unFavoriteReward that returns the raw Response, like favoriteRewardRx.
     */
    public Single<Response<EmptyResponse>> unFavoriteRewardRx(int rewardId, String promoCode){
        return mService.unFavoriteRewardRx(rewardId, promoCode);
    }


    /**
     * Unlike favoriteReward, only the id and promo code are sent, not the body. It posts the same
     * UserRewardResponse type as favorite and redeem.
     */
    public void unFavoriteReward(SaveRewardBody body) {
        mService.unFavoriteReward(body.getRewardID(), body.getPromoCode()).enqueue(new Callback<UserRewardResponse>() {
            @Override
            public void onResponse(Call<UserRewardResponse> call, Response<UserRewardResponse> response) {
                UserRewardResponse mResponse = (response.body() == null) ? new UserRewardResponse() : response.body();
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<UserRewardResponse> call, Throwable t) {
                UserRewardResponse mResponse = new UserRewardResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    public void redeemReward(String msgId, SaveRewardBody body) {
        // With no session id, no request is made. An unauthorized response is posted from the
        // calling thread instead.
        if (TextUtils.isEmpty(PassengerStorage.getInstance().getSessionId())) {
            // unauthorized
            UserRewardResponse mResponse = new UserRewardResponse();
            mResponse.setUnauthorized();
            EventBus.post(mResponse);
        } else {
            mService.redeemReward(msgId, body).enqueue(new Callback<UserRewardResponse>() {
                @Override
                public void onResponse(Call<UserRewardResponse> call, Response<UserRewardResponse> response) {
                    UserRewardResponse mResponse = (response.body() == null) ? new UserRewardResponse() : response.body();
                    mResponse.setResponse(response);
                    EventBus.post(mResponse);
                }

                @Override
                public void onFailure(Call<UserRewardResponse> call, Throwable t) {
                    UserRewardResponse mResponse = new UserRewardResponse();
                    mResponse.setFailure(t);
                    EventBus.post(mResponse);
                }
            });
        }
    }

    /**
     * Rx form of redeemReward against a different service method. It has no session check. A null
     * body becomes a blank object with the Response attached. Network errors pass through as the
     * Single's error.
     */
    public Single<UserRewardResponse> purchaseReward(String msgId, SaveRewardBody body) {
        return mService
            .redeemTheReward(msgId, body)
            .map(new Function<Response<UserRewardResponse>, UserRewardResponse>() {
                @Override
                public UserRewardResponse apply(Response<UserRewardResponse> response) throws Exception {
                    UserRewardResponse userRewardResponse = new UserRewardResponse();
                    if (response.body() != null) {
                        userRewardResponse = response.body();
                    }
                    userRewardResponse.setResponse(response);
                    return userRewardResponse;
                }
            });
    }

    /**
     * The service takes the id before the coordinates, so the arguments are reordered here.
     */
    public Single<UserRewardResponseV3> purchaseRewardV3(String msgId, double latitude, double longitude, int id) {
        return mService.redeemRewardV3(msgId, id, latitude, longitude);
    }

    /**
     * The user reward id is sent only when there is no promo code; with a promo code the service
     * gets "0". For example, promo "ABC" sends "0", while an empty promo sends getUserRewardID().
     * The advance flag goes as "true" or "false", and the tracking entries from ADDITIONAL_QUERY
     * ride along as extra parameters.
     */
    public Single<VerifyRewardResponse> verifyReward(VerifyRewardBody data) {
        return mService.verifyReward(
            TextUtils.isEmpty(data.getPromoCode()) ? data.getUserRewardID(): "0",
            data.getRewardID(),
            data.getPickUpTime(),
            data.getPickUpKeywords(),
            data.getPickUpAddress(),
            data.getPickUpLatitude(),
            data.getPickUpLongitude(),
            data.getDropOffKeywords(),
            data.getDropOffAddress(),
            data.getDropOffLatitude(),
            data.getDropOffLongitude(),
            String.valueOf(data.isAdvance()),
            data.getRemarks(),
            data.getTip(),
            data.getTaxiTypeId(),
            data.getPaymentTypeId(),
            data.getPromoCode(),
            data.getFareLowerBound(),
            data.getFareUpperBound(),
            data.getFareSignature(),
            ADDITIONAL_QUERY);
    }

    /**
     * Same null-body and failure pattern as getUserPointsBalance.
     */
    public void getPointsHistory() {
        mService.getPointsHistory().enqueue(new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                PointsHistoryResponse mResponse = (response.body() == null) ? new PointsHistoryResponse() : response.body();
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                PointsHistoryResponse mResponse = new PointsHistoryResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Boxed coordinates allow null pick-up values to be passed through unchanged.
     */
    public void getPointsEarned(String taxiTypeId, Double pickUpLatitude, Double pickUpLongitude, String paymentTypeId) {
        mService.getPointsEarned(taxiTypeId, pickUpLatitude, pickUpLongitude, paymentTypeId).enqueue(new Callback<PointsEarnedResponse>() {
            @Override
            public void onResponse(Call<PointsEarnedResponse> call, Response<PointsEarnedResponse> response) {
                PointsEarnedResponse mResponse = (response.body() == null) ? new PointsEarnedResponse() : response.body();
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<PointsEarnedResponse> call, Throwable t) {
                PointsEarnedResponse mResponse = new PointsEarnedResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Unlike opt-in and getMembership, this leaves the stored membership as it is.
     */
    public void optOutOfGrabRewards() {
        mService.optOutOfMembership().enqueue(new Callback<OptOutOfMembershipResponse>() {
            @Override
            public void onResponse(Call<OptOutOfMembershipResponse> call, Response<OptOutOfMembershipResponse> response) {
                OptOutOfMembershipResponse mResponse = (response.body() == null) ? new OptOutOfMembershipResponse() : response.body();
                mResponse.setResponse(response);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<OptOutOfMembershipResponse> call, Throwable t) {
                OptOutOfMembershipResponse mResponse = new OptOutOfMembershipResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }
        });
    }

    /**
     * Opting in does not check success before saving.
     */
    public void optInGrabRewards() {
        mService.optInToMembership().enqueue(new Callback<MembershipResponse>() {
            @Override
            public void onResponse(Call<MembershipResponse> call, Response<MembershipResponse> response) {
                MembershipResponse mResponse = (response.body() == null) ? new MembershipResponse() : response.body();
                mResponse.setResponse(response);
                // Saves whatever response arrived, including the blank placeholder for a null body
                // or an error status.
                PassengerStorage.getInstance().saveMembership(mResponse);
                EventBus.post(mResponse);
            }

            @Override
            public void onFailure(Call<MembershipResponse> call, Throwable t) {
                // A failed request does not touch storage, unlike the failure path in
                // getMembership.
                MembershipResponse mResponse = new MembershipResponse();
                mResponse.setFailure(t);
                EventBus.post(mResponse);
            }

        });
    }

    /**
     * Passes the call through to verifyPaymentReward with the same argument order; no null-body
     * handling.
     */
    public Single<VerifyPaymentRewardResponse> validatePaymentReward(int userRewardId, int rewardId, double latitude, double longitude, float amount, String brandCode) {
        return mService.verifyPaymentReward(userRewardId, rewardId, latitude, longitude, amount, brandCode);
    }


    /**
     * A null body becomes a blank RewardDetailsResponse with the Response attached, the same
     * pattern as purchaseReward.
     */
    public Single<RewardDetailsResponse> getRewardDetails(int rewardId) {
        return mService.getRewardsDetails(rewardId)
            .map(new Function<Response<RewardDetailsResponse>, RewardDetailsResponse>() {
                @Override
                public RewardDetailsResponse apply(Response<RewardDetailsResponse> response) throws Exception {
                    RewardDetailsResponse rewardDetailsResponse = new RewardDetailsResponse();
                    if (response.body() != null) {
                        rewardDetailsResponse = response.body();
                    }
                    rewardDetailsResponse.setResponse(response);
                    return rewardDetailsResponse;
                }
            });
    }

    public Single<PrequalifyPaymentRewardResponse> prequalifyPaymentReward(double latitude, double longitude) {
        return mService.prequalifiyPaymentReward(latitude, longitude)
            .map(new Function<Response<PrequalifyPaymentRewardResponse>, PrequalifyPaymentRewardResponse>() {
                @Override
                public PrequalifyPaymentRewardResponse apply(Response<PrequalifyPaymentRewardResponse> response) throws Exception {
                    // A null body yields PrequalifyPaymentRewardResponse.nullObject(). No Response
                    // is attached here, so the caller cannot read the HTTP status from the result.
                    return response.body() == null ? PrequalifyPaymentRewardResponse.nullObject() : response.body();
                }
            });
    }

    /**
     * Sends the whole list of taxi type ids in one request.
     */
    public Single<EarnPointRateResponse> getRewardsEarnPointInfo(double latitude, double longitude, List<String> taxiTypeIds) {
        return mService.getRewardsEarnPointInfo(latitude, longitude, taxiTypeIds);
    }


    public Single<List<TierPrivilege>> getTierPrivileges() {
        return mService.getTierPrivileges();
    }

    // reward version 3
    public Single<RewardResponse> getRewardDetailsV3(double latitude, double longitude, int id) {
        // Reorders to the service's id-first signature.
        return mService.getRewardDetails(id, latitude, longitude);
    }

    public Single<List<RewardListing>> getRewardListV3(double latitude, double longitude) {
        return mService.getRewardListV3(latitude, longitude);
    }

    public Single<List<UserRewardListing>> getUserRewardListV3() {
        return mService.getUserRewardListV3();
    }

    public Single<UserRewardResponseV3> getUserRewardDetails(int id) {
        return mService.getUserRewardDetails(id);
    }

    public Single<BulkUploadRewardResponse> redeemBulkUploadReward(int userRewardId, String msgId) {
        return mService.redeemBulkUploadReward(userRewardId, msgId);
    }

    /**
     * Paging values are passed through unchanged; this method does no range checks.
     */
    public Single<List<OutletLocation>> getOutlets(int id, double latitude, double longitude, int page, int perPage) {
        return mService.getOutlets(id, latitude, longitude, page, perPage);
    }

    /**
     * The code is passed through unchanged, with no empty or null check.
     */
    public Single<PromotionResponse> getPromotion(String code) {
        return mService.getPromotion(code);
    }
}
