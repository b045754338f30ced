/*
 * Declares Retrofit endpoints for hitch bookings: taking a booking, paging through nearby
 * bookings, listing the user's bookings and reading a booking's passenger profile. Bookings are
 * picked by a code placed in the URL path.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPassengerProfileResponse;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GrabHitchBookingApi {

    /**
     * The booking code is URL-encoded into the {code} segment. planID and the driver position
     * travel in the form body of a PUT. A non-2xx status arrives as an unsuccessful Response
     * rather than an error.
     */
    @FormUrlEncoded
    @PUT("api/passenger/v2/hitch/booking/{code}/grab")
    Single<Response<HitchBooking>> grabBooking(@Path("code") String hitchId,
                                      @Field("planID") int planID,
                                      @Field("driverLat") double driverLat,
                                      @Field("driverLon") double driverLon);

    /**
     * Pages are chained through the after cursor, and a null cursor leaves that parameter out.
     * count is a primitive, so it is always sent.
     */
    @GET("api/passenger/v2/hitch/bookings/near")
    Single<HitchNearByBookingResponse> getNearbyBookings(@Query("lat") double lat, @Query("lon") double lon,
                                                 @Query("taxiTypeID") String taxiTypeId,
                                                 @Query("after") String paginationCursor,
                                                 @Query("count") int count);

    /**
     * Here count is a boxed Integer, so null drops it from the query. The list is decoded straight
     * from the body, so an HTTP error surfaces as onError.
     */
    @GET("api/passenger/v2/hitch/v3/bookings")
    Single<ArrayList<HitchBooking>> getHitchBookings(@Query("taxiTypeID") String taxiTypeId,
                                                   @Query("role") String hitchRole,
                                                   @Query("isDone") boolean isDone,
                                                   @Query("after") String ongoingScheduledBookings,
                                                   @Query("count") Integer count);

    @GET("api/passenger/v2/hitch/v1/booking/{code}/passenger/profile")
    Single<Response<HitchPassengerProfileResponse>> getPassengerProfile(@Path("code") String bookingCode);
}
