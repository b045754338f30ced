/*
 * Declares Retrofit endpoints for a hitch user's account: nearby hitcher info, creating the user,
 * mutual friends, wallet cash-out and journal, avatar and profile info, referral code and bank
 * info. Every call except updateHitchAvatar and getMutualFriends passes a taxiTypeID query or
 * field.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBankInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearestAndMatchedHitchersResponse;
import com.solrazo.passenger.rest.model.hitch.HitchReferralCodeResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfo;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface GrabHitchUserApi {

    @GET("api/passenger/v2/hitch/bookings/near/info")
    Single<HitchNearestAndMatchedHitchersResponse> getNearestAndMatchedHitchers(@Query("lat") double lat,
                                                                                @Query("lon") double lon,
                                                                                @Query("taxiTypeID") String taxiTypeID);

    /**
     * Every parameter is a String, so any passed as null is dropped from the form body. The call
     * completes only on a 2xx status and ignores the reply body.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/hitch/user")
    Completable createHitchUser(@Field("taxiTypeID") String hitchServiceType,
                                @Field("fbId") String fbId,
                                @Field("name") String hitchUserName,
                                @Field("email") String hitchUserEmail,
                                @Field("gender") String hitchUserGender,
                                @Field("ageRange") String hitchUserAgeRange,
                                @Field("agent") String fbMutualAgent,
                                @Field("avatarUpload") String fbAvatarUpload);

    /**
     * Wrapped in Response, so a non-2xx reply is not an error, and the list body can then be null.
     */
    @GET("api/passenger/v2/hitch/user/mutualFriends")
    Single<Response<ArrayList<HitchFaceBookFriend>>> getMutualFriends(@Query("anotherUserId") String anotherUserFbId,
                                                               @Query("token") String fbToken,
                                                               @Query("agent") String fbAgent);

    /**
     * amount is a primitive double converted with Java's default string form, so 50 goes out as
     * 50.0.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/hitch/user/wallet/cashout")
    Completable cashOutWallet(@Field("currency") String currency,
                              @Field("amount") double pressedAmount,
                              @Field("taxiTypeID") String hitchServiceType);

    /**
     * Sent as a form-encoded PUT to the same path that getHitchUserInfo reads with GET.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/user/profile")
    Single<Response<HitchUserUpdateResponse>> updateHitchAvatar(@Field("avatar") String avatar);

    @GET("api/passenger/v2/hitch/user/profile")
    Single<HitchUserInfo> getHitchUserInfo(@Query("taxiTypeID") String hitchServiceType,
                                           @Query("hitchVersion") int hitchVersion);

    @GET("api/passenger/v2/hitch/v1/user/referral")
    Single<Response<HitchReferralCodeResponse>> getHitchReferralCode(@Query("taxiTypeID") String hitchServiceType);

    /**
     * The after cursor here is a primitive int, so a value such as 0 is still sent, unlike the
     * String cursors used by the booking calls.
     */
    @GET("api/passenger/v2/hitch/user/wallet")
    Single<HitchCashOutJournalResponse> getWalletJournal(@Query("taxiTypeID") String hitchServiceType,
                                                                                   @Query("after") int paginationCursor);

    @GET("api/passenger/v2/hitch/user/bank")
    Single<HitchGetBankInfoResponse> getHitchBankInfo(@Query("taxiTypeID") String hitchServiceType);
}
