/*
 * Declares Retrofit endpoints for the signed-in passenger's profile and app start: logout, profile
 * and features reads, app start with device identifiers, profile edits, and linking or unlinking a
 * login method. The edit path is used twice. The POST editProfile carries the new details, and the
 * PUT completeProfileEdit carries an activation code.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.model.appstart.AppFeatureResponse;
import com.solrazo.passenger.model.profile.GetProfileResponse;
import com.solrazo.passenger.rest.model.LinkProfileResponse;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.ProfileCompleteEditResponse;
import com.solrazo.passenger.rest.model.ProfileEditResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {
    /**
     * Logout data comes only from the map. The Completable finishes on a 2xx status and drops the
     * body.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/logout")
    Completable logoutProfile(@FieldMap Map<String, String> logoutParams);

    /**
     * An unwrapped Single, so an HTTP error status ends in onError rather than a Response.
     */
    @GET("api/passenger/v3/profile")
    Single<GetProfileResponse> getProfile();

    /**
     * Sends location and device identifiers as query parameters. Null identifiers are omitted,
     * while latitude, longitude and loadAppFeatures are primitives and always present.
     * fetchAppStart targets the same path with the same parameters.
     */
    @GET("api/passenger/v3/appstart/android")
    Single<AppFeatureResponse> getAppStart(@Query("latitude") double latitude, @Query("longitude") double longitude,
                                           @Query("loadAppFeatures") boolean loadAppFeatures, @Query("adrSERIAL") String serialNo,
                                           @Query("adrUDID") String androidID, @Query("adrIMEI") String imeiNo,
                                           @Query("adrMEID") String meid, @Query("adrID") String deviceUniqueIdentifier,
                                           @Query("deviceToken") String deviceToken, @Query("deviceModel") String deviceModel,
                                           @Query("deviceManufacturer") String deviceManufacturer);

    /**
     * Boxed coordinates let a caller omit location by passing null. fetchProfileFeatures hits the
     * same path but takes only the map and discards the reply.
     */
    @GET("api/passenger/v2/profiles/features")
    Single<Response<PassengerFeatureResponse>> getProfileFeatures(@Query("latitude") Double latitude,
                                                                  @Query("longitude") Double longitude,
                                                                  @QueryMap Map<String, String> featureParams);

    /**
     * Shares its path with editProfile, and the two requests differ only in HTTP method and
     * fields.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/profiles/edit")
    Single<Response<ProfileCompleteEditResponse>> completeProfileEdit(@Field("profileActivationCode") String profileActivationCode,
                                                                      @Field("tmSessionID") String tmSessionID);

    /**
     * Null new values are dropped from the body, so a caller can send only the fields being
     * changed alongside countryCode and the location map.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/edit")
    Single<Response<ProfileEditResponse>> editProfile(@Field("countryCode") String countryCode,
                                                      @Field("newPhoneNumber") String newPhoneNumber,
                                                      @Field("newEmail") String newEmail,
                                                      @Field("newName") String newName,
                                                      @Field("facebookAccessToken") String facebookAccessToken,
                                                      @FieldMap Map<String, String> locationParams);

    /**
     * linkProfile and unlinkProfile send identical field sets to different paths and decode the
     * same LinkProfileResponse type.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/linkprofile")
    Single<Response<LinkProfileResponse>> linkProfile(@Field("loginMethod") String loginMethod,
                                                      @Field("token") String token,
                                                      @FieldMap Map<String, String> locationParams);

    /**
     * Completable ignores the body, so this call only reports whether the status was 2xx.
     */
    @GET("api/passenger/v2/profiles/features")
    Completable fetchProfileFeatures(@QueryMap Map<String, String> featureParams);

    /**
     * Same request as getAppStart. Without a Response wrapper, an error status surfaces as
     * onError.
     */
    @GET("api/passenger/v3/appstart/android")
    Single<AppFeatureResponse> fetchAppStart(@Query("latitude") double latitude, @Query("longitude") double longitude,
                                             @Query("loadAppFeatures") boolean loadAppFeatures, @Query("adrSERIAL") String serialNo,
                                             @Query("adrUDID") String androidID, @Query("adrIMEI") String imeiNo,
                                             @Query("adrMEID") String meid, @Query("adrID") String deviceUniqueIdentifier,
                                             @Query("deviceToken") String deviceToken, @Query("deviceModel") String deviceModel,
                                             @Query("deviceManufacturer") String deviceManufacturer);

    /**
     * Mirrors linkProfile on the unlink path. A non-2xx reply arrives as an unsuccessful Response.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/unlinkprofile")
    Single<Response<LinkProfileResponse>> unlinkProfile(@Field("loginMethod") String loginMethod,
                                                        @Field("token") String token,
                                                        @FieldMap Map<String, String> locationParams);
}
