/*
 * Declares Retrofit endpoints for a passenger's bookings: creating, cancelling and completing
 * them, checking a promotion code, reading the pending booking, sending the passenger's position
 * during a booking, and loading mcq lists. Every call returns a Single of a Response, so HTTP
 * error statuses come back as unsuccessful Responses rather than errors. Fixed parameters are
 * named one by one, while open-ended extras travel in a map merged into the form body or query
 * string. Such maps must hold no null key or value.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.model.CancelBooking;
import com.solrazo.passenger.model.RateDriverMCQ;
import com.solrazo.passenger.rest.model.CancelBookingResponse;
import com.solrazo.passenger.rest.model.CompleteBookingResponse;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.PendingBookingResponse;
import com.solrazo.passenger.rest.model.SendingPaxLocUpdateResponse;
import com.solrazo.passenger.rest.model.VerifyPromoCodeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PassengerApi {

    /**
     * Decoded as a list of CancelReasonEntity. A non-2xx reply leaves the body null inside the
     * Response.
     */
    @GET("api/passenger/v2/mcq/cancelreason")
    Single<Response<List<CancelReasonEntity>>> getCancelReasons();

    /**
     * time, the coordinates, altitude and the three floats are primitives, so each is always sent.
     * A float such as accuracy 12.5f goes out as 12.5. Only gpsSource is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/bookings/locationupdate")
    Single<Response<SendingPaxLocUpdateResponse>> sendLocationUpdate(@Field("bookingId") String bookingId,
                                                                     @Field("time") long time,
                                                                     @Field("latitude") double latitude,
                                                                     @Field("longitude") double longitude,
                                                                     @Field("gpsSource") String gpsSource,
                                                                     @Field("accuracy") float accuracy,
                                                                     @Field("speed") float speed,
                                                                     @Field("bearing") float bearing,
                                                                     @Field("altitude") double altitude,
                                                                     @FieldMap Map<String, String> locationParams);

    /**
     * The CancelBooking object is written as the request body by the Retrofit instance's
     * converter, and the header fixes its content type as JSON. This is the only non-form body in
     * the interface.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/passenger/v2/bookings/cancel")
    Single<Response<CancelBookingResponse>> cancelBooking(@Body CancelBooking cancelBooking);

    /**
     * A GET, so every argument becomes a query parameter. Primitive coordinates and tip are always
     * present, while null Strings and null fare bounds are left out. promoParams is appended after
     * the named parameters and may repeat one of their names.
     */
    @GET("api/passenger/v2/bookings/promotioncode")
    Single<Response<VerifyPromoCodeResponse>> verifyPromoCode(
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
            @Query("promotionCode") String promoCode,
            @Query("fareLowerBound") Float fareLowerBound,
            @Query("fareUpperBound") Float fareUpperBound,
            @QueryMap Map<String, String> promoParams);

    /**
     * Builds the form body for a new booking from trip, fare, payment, expense and attribution
     * fields plus the location map. Boxed fields (distance, travelTime, the fare bounds, rewardID)
     * and null Strings are omitted when null. Primitives such as surgeFactor, userGroupId and the
     * booleans are always sent, so a surgeFactor of 0 still appears as surgeFactor=0.0.
     * serverFareSignature goes out under the key fareSignature.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/bookings/new")
    Single<Response<CreateBookingResponse>> createBooking(
            @Field("source") String source,
            @Field("phoneNumber") String phoneNumber,
            @Field("pickUpTime") String pickUpTime,
            @Field("pickUpKeywords") String pickUpKeywords,
            @Field("pickUpAddress") String pickUpAddress,
            @Field("pickUpLatitude") double pickUpLatitude,
            @Field("pickUpLongitude") double pickUpLongitude,
            @Field("dropOffKeywords") String dropOffKeywords,
            @Field("dropOffAddress") String dropOffAddress,
            @Field("dropOffLatitude") double dropOffLatitude,
            @Field("dropOffLongitude") double dropOffLongitude,
            @Field("noDropOff") boolean noDropOff,
            @Field("advance") String advance,
            @Field("remarks") String remarks,
            @Field("tip") double tip,
            @Field("taxiTypeId") String taxiTypeId,
            @Field("promotionCode") String promoCode,
            @Field("distance") Double distance,
            @Field("travelTime") Long travelTime,
            @Field("provider") String provider,
            @Field("distanceSignature") String distanceSignature,
            @Field("paymentTypeId") String paymentTypeId,
            @Field("fareLowerBound") Float fareLowerBound,
            @Field("fareUpperBound") Float fareUpperBound,
            @Field("surgeFactor") double surgeFactor,
            @Field("surcharges") double surcharges,
            @Field("fareSignature") String serverFareSignature,
            @Field("fareEstimatedTime") long fareEstimatedTime,
            @Field("userGroupId") int userGroupId,
            @Field("expenseTag") String expenseTag,
            @Field("expenseCode") String expenseCode,
            @Field("expenseMemo") String expenseMemo,
            @Field("sendReceiptToConcur") boolean shouldSendReceiptToConcur,
            @Field("deliveryData") String deliveryData,
            @Field("campaign") String campaign,
            @Field("sourceID") String sourceID,
            @Field("rewardID") Integer rewardID,
            @FieldMap Map<String, String> locationParams);

    /**
     * The path ends in a slash, which stays in the request URL. Apart from bookingId, completion
     * data comes only from the map.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/bookings/complete/")
    Single<Response<CompleteBookingResponse>> completeBooking(@Field("bookingId") String bookingId,
                                                              @FieldMap Map<String, String> completeBooking);

    /**
     * Every query parameter comes from the map, so an empty map requests the bare path.
     */
    @GET("api/passenger/v2/bookings/pending")
    Single<Response<PendingBookingResponse>> getPendingBooking(@QueryMap Map<String, String> pendingBookingParams);

    /**
     * Has the same shape and return type as the next method and differs only in the path it reads.
     */
    @GET("api/passenger/v2/mcq/improvement")
    Single<Response<List<RateDriverMCQ>>> getImprovementMcq();

    @GET("api/passenger/v2/mcq/grabfood_improvement")
    Single<Response<List<RateDriverMCQ>>> getGrabFoodImprovementMcq();
}
