/*
 * Retrofit interface for the passenger v3 ride endpoints: listing current rides, reading one ride
 * or its status by code, booking, cancelling and sending feedback. Each call returns an RxJava
 * Single or Completable, so no request is sent until something subscribes.
 */
package com.solrazo.passenger.rest.v3.services;

import com.solrazo.passenger.rest.v3.models.requests.FeedbackRequest;
import com.solrazo.passenger.rest.v3.models.requests.RideRequest;
import com.solrazo.passenger.rest.v3.models.response.CurrentRidesResponse;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IGrabRidesApi {

    @GET("api/passenger/v3/current")
    Single<CurrentRidesResponse> getCurrentRides();

    @GET("api/passenger/v3/rides/{code}")
    Single<RideResponse> getRide(@Path("code") String code);

    @GET("api/passenger/v3/rides/{code}/status")
    Single<RideStatusResponse> getRideStatus(@Path("code") String code);

    @POST("api/passenger/v3/rides")
    Single<RideResponse> createRide(@Body RideRequest booking);

    @DELETE("api/passenger/v3/rides/{code}")
    Single<Response<Void>> cancelRide(@Path("code") String code);

    @POST("api/passenger/v3/rides/{code}/feedback")
    Completable sendFeedback(@Path("code") String code, @Body FeedbackRequest request);
}
