/*
 * Declares the Retrofit endpoints for the passenger app's sign-up, login and activation, booking
 * work (promo and fare checks, creation, tracking, history, rating, cancellation data) and expense
 * tagging. Retrofit turns each annotated method into an HTTP request relative to the configured
 * base URL; most booking and profile calls pass the session id in the x-mts-ssid header, while
 * sign-up, login and a few lookups send none. Many methods end in a map parameter that lets
 * callers add further query or form entries without changing the signature. Call results are run
 * with execute or enqueue; Single results run on subscription and report a non-2xx status as an
 * error.
 */
package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingBundle;
import com.solrazo.passenger.model.RateDriverMCQ;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.rest.model.ETAResponse;
import com.solrazo.passenger.rest.model.EditBookingTagResponse;
import com.solrazo.passenger.rest.model.LocateDriverResponse;
import com.solrazo.passenger.rest.model.LoginResponse;
import com.solrazo.passenger.rest.model.ManageTagResponse;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.PendingBookingResponse;
import com.solrazo.passenger.rest.model.ProfileActivationResponse;
import com.solrazo.passenger.rest.model.ProfileRegisterResponse;
import com.solrazo.passenger.rest.model.RateDriverRequest;
import com.solrazo.passenger.rest.model.RateDriverResponse;
import com.solrazo.passenger.rest.model.ReferralCodeResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationCallResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;
import com.solrazo.passenger.rest.model.SendingPaxLocUpdateResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.TrackDriverResponse;
import com.solrazo.passenger.rest.model.VerifyPromoCodeResponse;
import com.solrazo.passenger.rest.model.VerifyReferralCodeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.features.SessionTokenResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IPassengerAPI {

    /**
     * The coordinates are boxed Doubles, so a null latitude or longitude drops out of the query
     * string while the header and map entries still go out; a null ssid leaves the header off
     * entirely.
     */
    @GET("api/passenger/v2/profiles/features")
    Call<PassengerFeatureResponse> getPassengerFeatures(@Header("x-mts-ssid") String ssid,
                                                        @Query("latitude") Double latitude,
                                                        @Query("longitude") Double longitude,
                                                        @QueryMap Map<String, String> params);

    /**
     * Form fields whose argument is null are omitted, so optional values such as referralCode or
     * campaign can be passed as null; the FieldMap entries are added after the named fields and
     * may not contain null keys or values, which Retrofit rejects.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/register")
    Call<ProfileRegisterResponse> register(@Field("phoneNumber") String phoneNumber,
                                           @Field("countryCode") String countryCode,
                                           @Field("name") String name,
                                           @Field("email") String email,
                                           @Field("referralCode") String referralCode,
                                           @Field("idToken") String idToken,
                                           @Field("campaign") String campaign,
                                           @Field("sourceID") String sourceID,
                                           @FieldMap Map<String, String> params);

    /**
     * No session header is sent; the credentials travel as form fields together with any extra
     * entries from the map.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/login")
    Call<LoginResponse> login(@Field("loginMethod") String loginMethod, @Field("userPassword") String userPassword, @FieldMap Map<String, String> params);

    /**
     * Carries the activation code together with optional link-login values; null fields are left
     * out, so a plain activation can pass null for linkLoginMethod, linkToken and idToken.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/activate")
    Call<ProfileActivationResponse> activate(@Field("phoneNumber") String phoneNumber,
                                             @Field("countryCode") String countryCode,
                                             @Field("activationCode") String activationCode,
                                             @Field("linkLoginMethod") String linkLoginMethod,
                                             @Field("linkToken") String linkToken,
                                             @Field("idToken") String idToken,
                                             @Field("tmSessionID") String tmSessionID,
                                             @FieldMap Map<String, String> params);

    /**
     * The primitive double coordinates and tip are always sent, even when zero, whereas the boxed
     * Float fare bounds vanish when null. Example: fareLowerBound null and fareUpperBound 12.5f
     * adds only fareUpperBound=12.5 before the flattenParams entries.
     */
    @GET("api/passenger/v2/bookings/promotioncode")
    Call<VerifyPromoCodeResponse> verifyPromoCode(
            @Header("x-mts-ssid") String ssid,
            @Query("phoneNumber") String phoneNumber,
            @Query("pickUpTime") String pickUpTime,
            @Query("pickUpKeywords") String pickUpKeywords,
            @Query("pickUpAddress") String pickUpAddress,
            @Query("pickUpLatitude") double pickUpLatitude,
            @Query("pickUpLongitude") double pickUpLongitude,
            @Query("dropOffKeywords") String dropOffKeywords,
            @Query("dropOffAddress") String dropOffAddress,
            @Query("dropOffLatitude") double dropOffLatitude,
            @Query("dropOffLongitude") double dropOffLongitude,
            @Query("advance") String advance,
            @Query("remarks") String remarks,
            @Query("tip") double tip,
            @Query("taxiTypeId") String taxiTypeId,
            @Query("paymentTypeId") String paymentTypeId,
            @Query("promotionCode") String promotionCode,
            @Query("fareLowerBound") Float fareLowerBound,
            @Query("fareUpperBound") Float fareUpperBound,
            @QueryMap Map<String, String> flattenParams);

    /**
     * Sends the rating as a JSON body rather than form fields; the static Content-Type header sits
     * beside the per-call session header.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/passenger/v2/bookings/ratedriver")
    Call<RateDriverResponse> rateDriver(
            @Header("x-mts-ssid") String ssid,
            @Body RateDriverRequest rateDriverRequest);

    /**
     * time is the location timestamp in milliseconds as a long; every sensor value is a primitive,
     * so each one is always written to the form body, zeros included.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/bookings/locationupdate")
    Call<SendingPaxLocUpdateResponse> sendPaxLocUpdate(
            @Header("x-mts-ssid") String ssid,
            @Field("bookingId") String bookingId,
            @Field("time") long timestampMillis,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("gpsSource") String gpsSource,
            @Field("accuracy") float accuracy,
            @Field("speed") float speed,
            @Field("bearing") float bearing,
            @Field("altitude") double altitude,
            @FieldMap Map<String, String> params);

    /**
     * Only the session header and the caller's query map shape this request; an empty map sends no
     * query string.
     */
    @GET("api/passenger/v2/bookings/pending")
    Call<PendingBookingResponse> getPendingBooking(
            @Header("x-mts-ssid") String ssid,
            @QueryMap Map<String, String> params);

    /**
     * since and limit are boxed, so null leaves them out; for example since null and limit 20
     * yields ?limit=20 followed by the flattenParams entries. getBookingHistorySingle hits the
     * same path and differs only in returning a Single.
     */
    @GET("api/passenger/v2/bookings/history")
    Call<List<Booking>> getBookingHistory(
            @Header("x-mts-ssid") String ssid,
            @Query("since") Long since,
            @Query("limit") Integer limit,
            @QueryMap Map<String, String> flattenParams);

    @GET("api/passenger/v2/bookings/history")
    Single<List<Booking>> getBookingHistorySingle(
            @Header("x-mts-ssid") String ssid,
            @Query("since") Long since,
            @Query("limit") Integer limit,
            @QueryMap Map<String, String> flattenParams);

    /**
     * bookingId goes in the query string, not the path, so Retrofit URL-encodes it.
     */
    @GET("api/passenger/v2/bookings/details")
    Call<Booking> getBookingDetails(
            @Header("x-mts-ssid") String ssid,
            @Query("bookingId") String bookingId,
            @QueryMap Map<String, String> flattenParams);

    /**
     * The response is a bare JSON array, deserialised straight into a list of the nested
     * CancellationTier type.
     */
    @GET("api/passenger/v2/profiles/cancellationtiers")
    Call<List<CancellationTierResponse.CancellationTier>> getCancellationTiers(
            @Header("x-mts-ssid") String ssid,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude);

    @GET("api/passenger/v2/mcq/cancelreason")
    Call<List<CancelReasonEntity>> getCancelReason(
            @Header("x-mts-ssid") String ssid
    );

    @GET("api/passenger/v2/bookings/eta")
    Call<ETAResponse> getEta(
            @Header("x-mts-ssid") String ssid,
            @Query("bookingId") String bookingId);

    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/activationcall")
    Call<RequestProfileActivationCallResponse> requestProfileActivationCall(@Field("phoneNumber") String phoneNumber,
                                                                            @Field("countryCode") String countryCode,
                                                                            @FieldMap Map<String, String> params
    );

    /**
     * The phone number goes under the key phone_number here, while activationcall uses
     * phoneNumber; these keys are the wire format, so changing either annotation changes what the
     * server receives.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/activationsms")
    Call<RequestProfileActivationSmsResponse> requestProfileActivationSms(@Field("phone_number") String phoneNumber,
                                                                          @Field("countryCode") String countryCode,
                                                                          @FieldMap Map<String, String> params
    );

    /**
     * Like getEta and trackDriver, this keys the lookup off bookingId alone plus the session
     * header.
     */
    @GET("api/passenger/v2/bookings/locatedrivers")
    Call<LocateDriverResponse> locateDriver(
            @Header("x-mts-ssid") String ssid,
            @Query("bookingId") String bookingId
    );

    @GET("api/passenger/v2/bookings/trackdriver")
    Call<TrackDriverResponse> trackDriver(
            @Header("x-mts-ssid") String ssid,
            @Query("bookingId") String bookingId
    );

    /**
     * Form-encoded booking creation: primitive parameters (coordinates, tip, surgeFactor,
     * surcharges, estimatedTime, userGroupId and the booleans) are always written, booleans as
     * true or false, while boxed ones (distance, travelTime, fare bounds, rewardID) and null
     * strings are omitted. Example: rewardID null and distance 4.2 produce distance=4.2 with no
     * rewardID key. The Single emits one CreateBookingResponse, or an error on a non-2xx status.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/bookings/new")
    Single<CreateBookingResponse> createBookingAsObservable(
            @Header("x-mts-ssid") String ssid,
            @Field("source") String source,
            @Field("phoneNumber") String phoneNumber,
            @Field("pickUpTime") String pickUpTime,
            @Field("pickUpKeywords") String pickUpKeyword,
            @Field("pickUpAddress") String pickUpAddress,
            @Field("pickUpLatitude") double pickUpLatitude,
            @Field("pickUpLongitude") double pickUpLongitude,
            @Field("dropOffKeywords") String dropOffKeyword,
            @Field("dropOffAddress") String dropOffAddress,
            @Field("dropOffLatitude") double dropOffLatitude,
            @Field("dropOffLongitude") double dropOffLongitude,
            @Field("noDropOff") boolean noDropOff,
            @Field("advance") String advanceDuration,
            @Field("remarks") String remarks,
            @Field("tip") double tip,
            @Field("taxiTypeId") String taxiTypeId,
            @Field("promotionCode") String promotionCode,
            @Field("distance") Double distance,
            @Field("travelTime") Long travelTime,
            @Field("provider") String provider,
            @Field("distanceSignature") String distanceSignature,
            @Field("paymentTypeId") String paymentTypeId,
            @Field("fareLowerBound") Float fareLowerBound,
            @Field("fareUpperBound") Float fareUpperBound,
            @Field("surgeFactor") double surgeFactor,
            @Field("surcharges") double surcharges,
            @Field("fareSignature") String fareSignature,
            @Field("fareEstimatedTime") long estimatedTime,
            @Field("userGroupId") int userGroupId,
            @Field("expenseTag") String expenseTag,
            @Field("expenseCode") String expenseCode,
            @Field("expenseMemo") String expenseMemo,
            @Field("sendReceiptToConcur") boolean sendReceiptToConcur,
            @Field("deliveryData") String deliveryData,
            @Field("campaign") String campaign,
            @Field("sourceID") String sourceID,
            @Field("rewardID") Integer rewardID,
            @FieldMap Map<String, String> params);

    /**
     * Posts to the same bookings/new path as createBookingAsObservable but sends a BookingBundle
     * as a JSON body instead of form fields, and returns a Call rather than a Single.
     */
    @POST("api/passenger/v2/bookings/new")
    Call<CreateBookingResponse> createBookingGrabFood(
            @Header("x-mts-ssid") String ssid,
            @Body BookingBundle bookingBundle);

    /**
     * No session header; the distance, travelTime, provider and distanceSignature parameters carry
     * the same names that createBookingAsObservable sends, and the boxed first two are dropped
     * when null.
     */
    @GET("api/passenger/v2/bookings/taxitypes/supplypooling")
    Single<SupplyPoolingResponse> supplyPooling(@Query("distance") Double distance,
                                                @Query("travelTime") Long travelTime,
                                                @Query("provider") String provider,
                                                @Query("distanceSignature") String distanceSignature,
                                                @Query("pickUpLatitude") double pickUpLatitude,
                                                @Query("pickUpLongitude") double pickUpLongitude,
                                                @Query("dropOffLatitude") double dropOffLatitude,
                                                @Query("dropOffLongitude") double dropOffLongitude,
                                                @Query("pickUpKeywords") String pickUpKeywords,
                                                @Query("pickUpAddress") String pickUpAddress,
                                                @Query("dropOffKeywords") String dropOffKeywords,
                                                @Query("dropOffAddress") String dropOffAddress);

    /**
     * No session header; a null taxiTypeId is left out of the query, while both coordinates are
     * always sent.
     */
    @GET("api/passenger/v2/bookings/nearbydrivers")
    Call<List<NearbyTaxiDriver>> getNearByDriver(@Query("latitude") double latitude,
                                                 @Query("longitude") double longitude,
                                                 @Query("taxiTypeId") String taxiTypeId);

    /**
     * Takes no arguments, so each call builds the same request.
     */
    @GET("api/passenger/v2/applications/features")
    Call<FeatureResponse> getFeatureList();

    @GET("api/passenger/v2/profiles/referrer")
    Single<ReferralCodeResponse> getPromoReferralCode(@Header("x-mts-ssid") String ssid);

    /**
     * Checks a referral code without a session header, sending all three values as query
     * parameters followed by the caller's map.
     */
    @GET("api/passenger/v2/referrals/verifycode")
    Call<VerifyReferralCodeResponse> verifyReferralCode(@Query("phoneNumber") String phoneNumber,
                                                        @Query("countryCode") String countryCode,
                                                        @Query("referralCode") String referralCode,
                                                        @QueryMap Map<String, String> params);

    /**
     * Shares the GET profiles/features path with getPassengerFeatures and unregisterGCMToken; the
     * three differ only in the query map the caller builds and the response type they are bound
     * to.
     */
    @GET("api/passenger/v2/profiles/features")
    Call<DefaultResponse> registerGCMToken(@Header("x-mts-ssid") String ssid,
                                           @QueryMap Map<String, String> params);

    @GET("api/passenger/v2/profiles/features")
    Call<DefaultResponse> unregisterGCMToken(@Header("x-mts-ssid") String ssid,
                                             @QueryMap Map<String, String> params);

    /**
     * Declared as ArrayList, so callers get a concrete mutable list type; getRateDriverMCQGrabFood
     * has the same shape for its own path.
     */
    @GET("api/passenger/v2/mcq/improvement")
    Call<ArrayList<RateDriverMCQ>> getRateDriverMCQ(@Header("x-mts-ssid") String ssid);

    @GET("api/passenger/v2/mcq/grabfood_improvement")
    Call<ArrayList<RateDriverMCQ>> getRateDriverMCQGrabFood(@Header("x-mts-ssid") String ssid);

    /**
     * The leading slash in tokenAPI makes Retrofit resolve the path from the host root, discarding
     * any path segments of the base URL, unlike the relative paths elsewhere in this interface.
     */
    @PUT(tokenAPI)
    Call<SessionTokenResponse> updateSessionId(@Header("x-mts-ssid") String ssid);

    /**
     * Interface fields are implicitly public static final, which makes this a compile-time
     * constant usable in the PUT annotation above even though it is declared after it.
     */
    String tokenAPI = "/api/passenger/v3/token";

    /**
     * tagId replaces {tagId} in the path, and the boxed Boolean settings leave the form body when
     * null. Example: tagId 7 with only weeklyReport true sends PUT to user_group/7 with
     * receiveReportWeekly=true as the only form field.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/tags/user_group/{tagId}")
    Call<ManageTagResponse> manageTag(@Header("x-mts-ssid") String ssid,
                                      @Path("tagId") int tagId,
                                      @Field("enableConcur") Boolean concurStatus,
                                      @Field("receiveReportWeekly") Boolean weeklyReport,
                                      @Field("receiveReportMonthly") Boolean monthlyReport,
                                      @Field("workEmail") String workEmail);

    /**
     * Unlike manageTag, userGroupId and sendReceiptToConcur are primitives here, so both are
     * always written even when 0 or false, while the three expense strings drop out when null; the
     * field names match those createBookingAsObservable sends at creation.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/bookings/edit_tags")
    Call<EditBookingTagResponse> editBookingTag(@Header("x-mts-ssid") String ssid,
                                                @Field("bookingId") String bookingId,
                                                @Field("userGroupId") int userGroupId,
                                                @Field("expenseTag") String expenseTag,
                                                @Field("expenseCode") String expenseCode,
                                                @Field("expenseMemo") String expenseMemo,
                                                @Field("sendReceiptToConcur") boolean sendReceiptToConcur);

}
