/*
 * Declares the loyalty and rewards HTTP endpoints as a Retrofit interface, so each method's
 * annotations alone define its request. Older endpoints sit under v2 paths and newer ones under
 * v3. Several v2 endpoints are declared twice: once returning a Call, which the caller must
 * execute or enqueue, and once returning an RxJava Single, which runs on subscription. A Single<T>
 * reports a non-2xx status as an HttpException error, which the error helpers parse, while a
 * Single<Response<T>> delivers that status as a Response to inspect.
 */
package com.solrazo.passenger.rest.service;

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
import com.solrazo.passenger.rest.model.rewards.SaveRewardBody;
import com.solrazo.passenger.rest.model.rewards.UserPointsBalanceResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.UserRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Rewards service interface.
 */

public interface IRewardsAPI {

    /*
v2 userReward
     */

    @GET("api/passenger/v2/loyalty/members/rewards")
    Call<List<UserReward>> getMyRewards();

    /**
     * The coordinates are primitive doubles, so they are always present in the query and cannot be
     * left out.
     */
    @GET("api/passenger/v2/loyalty/rewards")
    Call<List<UserReward>> getRewards(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    /**
     * Same path as getRewards plus q; Retrofit drops a null q, which makes the request identical
     * to getRewards.
     */
    @GET("api/passenger/v2/loyalty/rewards")
    Call<List<UserReward>> searchRewards(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("q") String q
    );

    /**
     * Redemption is a POST carrying an Idempotency-Key header; Retrofit omits a null header value,
     * so passing null sends no key at all.
     */
    @POST("api/passenger/v2/loyalty/members/rewards")
    Call<UserRewardResponse> redeemReward(
            @Header("Idempotency-Key") String key,
            @Body SaveRewardBody body);

    /**
     * Same request as redeemReward, but the Single wraps the whole Response, so a non-2xx result
     * arrives as a value with its error body instead of as an error signal.
     */
    @POST("api/passenger/v2/loyalty/members/rewards")
    Single<Response<UserRewardResponse>> redeemTheReward(
            @Header("Idempotency-Key") String key,
            @Body SaveRewardBody body);

    /**
     * Boxed parameters (pickupTime, both fare bounds) and String parameters are left out of the
     * query when null, while every double is always sent; the additionalInfo entries are appended
     * as extra query pairs after the named ones.
     */
    @GET("api/passenger/v2/loyalty/members/rewards/{userRewardID}/validate")
    Single<VerifyRewardResponse> verifyReward(
            @Path("userRewardID") String userRewardID,
            @Query("rewardID") String rewardId,
            // for time based reward
            @Query("pickUpTime") Long pickupTime,
            @Query("pickUpKeywords") String pickupKeywords,
            @Query("pickUpAddress") String pickupAddress,
            @Query("pickUpLatitude") double pickupLatitude,
            @Query("pickUpLongitude") double pickupLongitude,
            // for Place based reward
            @Query("dropOffKeywords") String dropOffKeywords,
            @Query("dropOffAddress") String dropOffAddress,
            @Query("dropOffLatitude") double dropOffLatitude,
            @Query("dropOffLongitude") double dropOffLongitude,
            // for advance request
            @Query("advance") String advanceRequest,
            @Query("remarks") String remarks,
            // for service
            @Query("tip") double tip,
            @Query("taxiTypeID") String taxiTypeID,
            @Query("paymentTypeId") String paymentTypeId,
            @Query("promoCode") String promoCode,
            @Query("fareLowerBound") Float fareLowerBound,
            @Query("fareUpperBound") Float fareUpperBound,
            @Query("fareSignature") String fareSignature,
            @QueryMap Map<String, String> additionalInfo
    );

    /**
     * Every query value here is primitive except operatorBrandCode, so only brandCode can be
     * omitted; the float is written with String.valueOf, so 10f is sent as topupAmount=10.0.
     */
    @GET("api/passenger/v2/loyalty/members/rewards/grabpay/{userRewardID}/validate")
    Single<VerifyPaymentRewardResponse> verifyPaymentReward(
            @Path("userRewardID") int userRewardID,
            @Query("rewardID") int rewardID,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("topupAmount") float reloadAmount,
            @Query("brandCode") String operatorBrandCode
    );


    /**
     * Keeps the Response wrapper, so an error status comes back as an unsuccessful Response rather
     * than an error.
     */
    @GET("api/passenger/v2/loyalty/rewards/{rewardID}")
    Single<Response<RewardDetailsResponse>> getRewardsDetails(
            @Path("rewardID") int rewardId
    );


    /*
v2 rewards
     */
    @GET("api/passenger/v2/loyalty/membership")
    Call<MembershipResponse> getMembership(
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * Rx twin of getMembership; the boxed coordinates mean that null leaves them out of the query
     * entirely.
     */
    @GET("api/passenger/v2/loyalty/membership")
    Single<MembershipResponse> getMembershipRX(
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * Opting out is a DELETE and opting in is a POST on the same membership path, and neither
     * sends a body or parameters.
     */
    @DELETE("api/passenger/v2/loyalty/membership")
    Call<OptOutOfMembershipResponse> optOutOfMembership();

    @POST("api/passenger/v2/loyalty/membership")
    Call<MembershipResponse> optInToMembership();

    /**
     * Sends a SaveRewardBody as the JSON body, whereas favoriteRewardRx sends only a promoCode
     * query value.
     */
    @POST("api/passenger/v2/loyalty/rewards/{rewardID}/favorite")
    Call<UserRewardResponse> favoriteReward(
            @Path("rewardID") int rewardId,
            @Body SaveRewardBody body
    );

    /**
     * The result is an EmptyResponse inside a Response, so the status code is what tells the
     * caller the outcome.
     */
    @POST("api/passenger/v2/loyalty/rewards/{rewardID}/favorite")
    Single<Response<EmptyResponse>> favoriteRewardRx(
            @Path("rewardID") int rewardId,
            @Query("promoCode") String promoCode
    );

    /**
     * DELETE on the same favourite path, with promoCode as a query value instead of the body that
     * favoriteReward sends.
     */
    @DELETE("api/passenger/v2/loyalty/rewards/{rewardID}/favorite")
    Call<UserRewardResponse> unFavoriteReward(
            @Path("rewardID") int rewardId, @Query("promoCode") String promoCode
    );

    @DELETE("api/passenger/v2/loyalty/rewards/{rewardID}/favorite")
    Single<Response<EmptyResponse>> unFavoriteRewardRx(
            @Path("rewardID") int rewardId,
            @Query("promoCode") String promoCode
    );

    /**
     * Retrofit expands the list into one pair per element: ["a","b"] becomes
     * taxiTypeIDs=a&taxiTypeIDs=b, and an empty list adds no pairs.
     */
    @GET("api/passenger/v2/loyalty/membership/point/rate")
    Single<EarnPointRateResponse> getRewardsEarnPointInfo(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("taxiTypeIDs") List<String> taxiTypeIDs
    );

    @GET("api/passenger/v2/loyalty/membership/privileges")
    Single<List<TierPrivilege>> getTierPrivileges();

    /**
     * The balance call and the history call below are parameterless Calls; the caller chooses
     * whether to execute or enqueue them.
     */
    @GET("api/passenger/v2/loyalty/members/points")
    Call<UserPointsBalanceResponse> getUserPointsBalance();

    @GET("api/passenger/v2/loyalty/members/points/history")
    Call<PointsHistoryResponse> getPointsHistory();

    /**
     * A null taxiTypeId or paymentTypeId is dropped from the query, while both coordinates are
     * always sent.
     */
    @GET("api/passenger/v2/loyalty/members/points/calculate")
    Call<PointsEarnedResponse> getPointsEarned(
            @Query("taxiTypeId") String taxiTypeId,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("paymentTypeId") String paymentTypeId
    );

    @GET("api/passenger/v2/loyalty/rewards/grabpay/prequalify")
    Single<Response<PrequalifyPaymentRewardResponse>> prequalifiyPaymentReward(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    /**
     * The user reward id goes in the path and the Idempotency-Key header is the only other input;
     * no body is sent.
     */
    @POST("api/passenger/v2/loyalty/members/walletrewards/{userRewardID}/use")
    Single<BulkUploadRewardResponse> redeemBulkUploadReward(
            @Path("userRewardID") int userRewardID,
            @Header("Idempotency-Key") String key
    );

    /*
            v3 rewards
     */

    @GET("api/passenger/v3/loyalty/rewards")
    Single<List<RewardListing>> getRewardListV3(
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );

    /**
     * A null code is dropped, leaving a request with no query parameters.
     */
    @GET("api/passenger/v3/loyalty/promotions")
    Single<PromotionResponse> getPromotion(@Query("code") String code);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path
     * segment in the base URL.
     */
    @POST("/api/passenger/v3/loyalty/rewards/{rewardID}")
    Single<UserRewardResponseV3> redeemRewardV3(@Header("Idempotency-Key") String key,
                                                @Path("rewardID") int rewardID,
                                                @Query("latitude") double latitude,
                                                @Query("longitude") double longitude);

    /**
     * Shares its path with getRewardListV3 but sends no coordinates and reads the items as
     * UserRewardListing.
     */
    @GET("api/passenger/v3/loyalty/rewards")
    Single<List<UserRewardListing>> getUserRewardListV3();

    @GET("api/passenger/v3/loyalty/userrewards/{userRewardID}")
    Single<UserRewardResponseV3> getUserRewardDetails(
            @Path("userRewardID") int userRewardID
    );

    @GET("api/passenger/v3/loyalty/rewards/{rewardID}")
    Single<RewardResponse> getRewardDetails(@Path("rewardID") int rewardId,
                                            @Query("latitude") double latitude,
                                            @Query("longitude") double longitude);
    /**
     * Also resolved from the host root because of its leading slash; page and pageSize are
     * primitives, so both are always sent.
     */
    @GET("/api/passenger/v3/loyalty/rewards/{rewardID}/locations")
    Single<List<OutletLocation>> getOutlets(@Path("rewardID") int rewardId,
                                            @Query("latitude") double latitude,
                                            @Query("longitude") double longitude,
                                            @Query("page") int page,
                                            @Query("pageSize") int pageSize);

}
