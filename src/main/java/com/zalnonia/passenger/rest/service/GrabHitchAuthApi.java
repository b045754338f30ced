/*
 * Declares Retrofit endpoints used while setting up a hitch account: submitting bank details,
 * updating vehicle details and checking a referral code.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.rest.model.hitch.HitchCheckReferralCodeResponse;

import io.reactivex.Completable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GrabHitchAuthApi {

    /**
     * Both POST paths start with a slash, so they resolve from the host root rather than under the
     * base URL's path. The bankAccount key carries the account name and bankNumber the number.
     */
    @FormUrlEncoded
    @POST("/api/passenger/v2/hitch/v2/auth/bank")
    Completable verifyBankAccount(@Field("taxiTypeID") String taxiTypeId,
                                  @Field("bankID") String bankId,
                                  @Field("bankAccount") String accountName,
                                  @Field("bankNumber") String accountNumber);

    @FormUrlEncoded
    @POST("/api/passenger/v2/hitch/v2/auth/update/vehicle")
    Completable updateHitchVehicle(@Field("taxiTypeID") String taxiTypeId,
                                   @Field("make") String vehicleMake,
                                   @Field("model") String vehicleModel,
                                   @Field("vehicleImg") String vehicleImg,
                                   @Field("plateNumber") String vehicleLicense);

    /**
     * Returns a plain Call, not an Rx type, so the caller must run it with execute or enqueue, and
     * each Call can run only once.
     */
    @GET("api/passenger/v2/hitch/v2/auth/referral/verify")
    Call<HitchCheckReferralCodeResponse> verifyReferralCode(@Query("referralCode") String referralCode,
                                                            @Query("taxiTypeID") String taxiTypeId);
}
