/*
 * Retrofit declaration of the hitch endpoints: user profile and location tracking, plans,
 * bookings, in-trip status updates, cancellation, rating, error reporting and driver
 * authorisation. Every method sends the session in the x-mts-ssid header. Each method with @Field
 * parameters is @FormUrlEncoded, so each field becomes a form parameter and null values are left
 * out, while primitive values are always sent. @Path values replace {code} or {id} and are
 * URL-encoded. Some paths start with a slash and resolve from the host root, while the others
 * resolve under the base URL's own path.
 */
package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.rest.model.hitch.HitchCancelBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCancelPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreateBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreatePlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchDriverAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchErrorReportResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVerifyPromoCodeResponse;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IGrabHitchMigrationAPI {
    /**
     * Deprecated. It returns a Call, so the caller chooses between execute and enqueue. taxiTypeID
     * is dropped from the query when it is null.
     */
    @Deprecated
    @GET("api/passenger/v2/hitch/user/profile")
    Call<HitchUserInfoResponse> getUserInfo(
            @Header("x-mts-ssid") String ssid,
            @Query("taxiTypeID") String taxiTypeID,
            @Query("hitchVersion") int hitchVersion);

    /**
     * This is the only method here returning Single<Response<...>>, so non-2xx replies reach the
     * caller as a Response rather than as an error. token and agent are query parameters, so they
     * appear in the request URL.
     */
    @Deprecated
    @GET("api/passenger/v2/hitch/user/mutualFriends")
    Single<Response<ArrayList<HitchFaceBookFriend>>> getMutualFriend(
            @Header("x-mts-ssid") String ssid,
            @Query("anotherUserId") String anotherUserId,
            @Query("token") String token,
            @Query("agent") String agent);

    /**
     * Deprecated. Verification is a form PUT in which the coordinates, userGroupID and pickUpTime
     * are primitives and so are always sent. promoCode, taxiTypeID and paymentTypeID are omitted
     * when null.
     */
    @Deprecated
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/promocodes/verify")
    Call<HitchVerifyPromoCodeResponse> verifyPromoCode(
            @Header("x-mts-ssid") String ssid,
            @Field("promoCode") String promoCode,
            @Field("taxiTypeID") String taxiTypeID,
            @Field("pickUpLat") double pickUpLat,
            @Field("pickUpLng") double pickUpLng,
            @Field("dropOffLat") double dropOffLat,
            @Field("dropOffLng") double dropOffLng,
            @Field("userGroupID") int userGroupID,
            @Field("paymentTypeID") String paymentTypeID,
            @Field("pickUpTime") long pickUpTime);

    /**
     * Location report in which lat, lon, accuracy, bearing and speed are primitives, so all five
     * are always present in the form.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/user/tracking")
    Call<HitchUserTrackingResponse> userTracking(
            @Header("x-mts-ssid") String ssid,
            @Field("taxiTypeID") String taxiTypeID,
            @Field("lat") double lat,
            @Field("lon") double lon,
            @Field("accuracy") float accuracy,
            @Field("bearing") float bearing,
            @Field("speed") float speed);

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path. Every int, double and boolean field is always sent, even as 0 or false. Nullable
     * strings such as expenseTag, promotionCode or cardType are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/api/passenger/v2/hitch/v1/bookings")
    Call<HitchCreateBookingResponse> createBooking(
            @Header("x-mts-ssid") String ssid,
            @Field("passengerCount") int passengerCount,
            @Field("paymentTypeId") String paymentTypeId,
            @Field("pickUpTime") long pickUpTime,
            @Field("pickUpCityID") int pickUpCityID,
            @Field("pickUpKeywords") String pickUpKeywords,
            @Field("pickUpAddress") String pickUpAddress,
            @Field("pickUpLatitude") double pickUpLatitude,
            @Field("pickUpLongitude") double pickUpLongitude,
            @Field("dropOffCityID") int dropOffCityID,
            @Field("dropOffKeywords") String dropOffKeywords,
            @Field("dropOffAddress") String dropOffAddress,
            @Field("dropOffLatitude") double dropOffLatitude,
            @Field("dropOffLongitude") double dropOffLongitude,
            @Field("bookingTaxiTypeId") String bookingTaxiTypeId,
            @Field("bookingNotes") String bookingNotes,
            @Field("source") String source,
            @Field("sameGender") boolean sameGender,
            @Field("bookingFare") double bookingFare,
            @Field("expenseTag") String expenseTag,
            @Field("expenseCode") String expenseCode,
            @Field("expenseMemo") String expenseMemo,
            @Field("userGroupID") int userGroupID,
            @Field("promotionCode") String promotionCode,
            @Field("cardType") String cardType);

    /**
     * Creates a plan from start and end points, seats, schedule and start time. The type is sent
     * as the last form field.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/hitch/plan")
    Call<HitchCreatePlanResponse> createPlan(
            @Header("x-mts-ssid") String ssid,
            @Field("taxiTypeID") String taxiTypeID,
            @Field("startKeywords") String startKeywords,
            @Field("startAddress") String startAddress,
            @Field("startLat") double startLat,
            @Field("startLon") double startLon,
            @Field("startCityID") int startCityID,
            @Field("endKeywords") String endKeywords,
            @Field("endAddress") String endAddress,
            @Field("endLat") double endLat,
            @Field("endLon") double endLon,
            @Field("endCityID") int endCityID,
            @Field("source") String source,
            @Field("seatNumber") int seatNumber,
            @Field("sameGender") boolean sameGender,
            @Field("notes") String notes,
            @Field("schedule") int schedule,
            @Field("startTime") long startTime,
            @Field("type") String type);

    /**
     * Sends the same eighteen form fields as createPlan, plus the plan id as an int path segment.
     * Retrofit matches parameters by annotation, so the position of planID in the list does not
     * change the request.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/plan/{id}")
    Call<HitchEditPlanResponse> editPlan(
            @Header("x-mts-ssid") String ssid,
            @Field("taxiTypeID") String taxiTypeID,
            @Field("startKeywords") String startKeywords,
            @Field("startAddress") String startAddress,
            @Field("startLat") double startLat,
            @Field("startLon") double startLon,
            @Field("startCityID") int startCityID,
            @Field("endKeywords") String endKeywords,
            @Field("endAddress") String endAddress,
            @Field("endLat") double endLat,
            @Field("endLon") double endLon,
            @Field("endCityID") int endCityID,
            @Field("source") String source,
            @Field("seatNumber") int seatNumber,
            @Field("sameGender") boolean sameGender,
            @Field("notes") String notes,
            @Field("schedule") int schedule,
            @Field("startTime") long startTime,
            @Path("id") int planID,
            @Field("type") String type);

    /**
     * Plans filtered by state. A null taxiTypeID or state leaves that query parameter off.
     */
    @GET("api/passenger/v2/hitch/plans")
    Call<ArrayList<HitchPlan>> getMyPlans(
            @Header("x-mts-ssid") String ssid,
            @Query("taxiTypeID") String taxiTypeID,
            @Query("state") String state);

    /**
     * Paged booking list. The start argument goes out as the after query value. count is boxed, so
     * passing null drops the count parameter entirely.
     */
    @GET("api/passenger/v2/hitch/v3/bookings")
    Call<ArrayList<HitchBooking>> getBookings(
            @Header("x-mts-ssid") String ssid,
            @Query("taxiTypeID") String taxiTypeId,
            @Query("role") String role,
            @Query("isDone") boolean isDone,
            @Query("after") String start,
            @Query("count") Integer count);

    @GET("api/passenger/v2/hitch/booking/{code}")
    Call<HitchBooking> getBooking(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code);

    /**
     * Tracking for one booking, addressed by the same path code as getBooking.
     */
    @GET("api/passenger/v2/hitch/booking/{code}/tracking")
    Call<HitchTrackingResponse> tracking(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code);

    /**
     * sendPickUp, sendDropOff and sendIamHere share one shape: a form PUT to booking/{code}/
     * followed by an action segment, carrying lat and lon and returning a HitchBooking.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/booking/{code}/pickup")
    Call<HitchBooking> sendPickUp(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code,
            @Field("lat") double lat,
            @Field("lon") double lon);

    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/booking/{code}/dropoff")
    Call<HitchBooking> sendDropOff(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code,
            @Field("lat") double lat,
            @Field("lon") double lon);

    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/booking/{code}/imhere")
    Call<HitchBooking> sendIamHere(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code,
            @Field("lat") double lat,
            @Field("lon") double lon);

    /**
     * Deprecated. userGroupId and the trailing boolean are primitives and are always sent, while
     * the three expense strings are omitted when null.
     */
    @Deprecated
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/booking/{code}/expense")
    Call<HitchEditBookingTagResponse> editBookingTag(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code,
            @Field("userGroupId") int userGroupId,
            @Field("expenseTag") String expenseTag,
            @Field("expenseCode") String expenseCode,
            @Field("expenseMemo") String expenseMemo,
            @Field("sendReceiptToConcur") boolean sendReceiptToConcur);

    /**
     * reason is a numeric code that is always sent. The free text goes under the form key custom
     * and is dropped when null.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/booking/{code}/cancel")
    Call<HitchCancelBookingResponse> cancelBooking(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code,
            @Field("reason") int reason,
            @Field("custom") String customReason);

    /**
     * The plan id is sent twice, as the path segment and as the id form field, and the two come
     * from separate arguments.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/plan/{id}/cancel")
    Call<HitchCancelPlanResponse> cancelPlan(
            @Header("x-mts-ssid") String ssid,
            @Path("id") String planId,
            @Field("id") String id);

    /**
     * rating is a plain int sent as a form field.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/hitch/booking/{code}/rating")
    Call<HitchRatingResponse> rating(
            @Header("x-mts-ssid") String ssid,
            @Path("code") String code,
            @Field("rating") int rating);

    @FormUrlEncoded
    @POST("api/passenger/v2/hitch/user/errors")
    Call<HitchErrorReportResponse> error(
            @Header("x-mts-ssid") String ssid,
            @Field("hardware") String deviceType,
            @Field("platform") String platform,
            @Field("app") String appVersion,
            @Field("errorSource") String errorSource,
            @Field("errorInfo") String errorInfo,
            @Field("networkType") String networkState,
            @Field("spot") String locationEnabled);

    /**
     * Takes no arguments besides the session header.
     */
    @GET("api/passenger/v2/hitch/v2/user/base")
    Call<HitchCheckDriverResponse> checkHitchDriver(@Header("x-mts-ssid") String ssid);

    /**
     * Plan candidates, paged by page and count. pickupTime is sent under the query name
     * pickupDate. bookingCode and taxiTypeID are dropped when null.
     */
    @GET("api/passenger/v2/hitch/v1/plan/{id}/candidates")
    Call<HitchGetCandidatesResponse> getCandidates(@Header("x-mts-ssid") String ssid,
                                                   @Path("id") int planId,
                                                   @Query("type") String type,
                                                   @Query("page") int page,
                                                   @Query("count") int count,
                                                   @Query("bookingCode") String code,
                                                   @Query("taxiTypeID") String taxiTypeId,
                                                   @Query("pickupDate") long pickupTime);
    /**
     * The leading slash resolves this path from the host root. The four image fields are strings
     * sent in the form body, and agree is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("/api/passenger/v2/hitch/v2/auth")
    Call<HitchDriverAuthResponse> applyDriverAuth(@Header("x-mts-ssid") String ssid,
                                                  @Field("taxiTypeID") String taxiTypeID,
                                                  @Field("brand") String brand,
                                                  @Field("model") String model,
                                                  @Field("plateNumber") String plateNumber,
                                                  @Field("referralCode") String referralCode,
                                                  @Field("licenseFrontImg") String licenseFrontImg,
                                                  @Field("licenseBackImg") String licenseBackImg,
                                                  @Field("licenseSelfieImg") String licenseSelfieImg,
                                                  @Field("vehicleImg") String vehicleImg,
                                                  @Field("agree") boolean agree);
}
