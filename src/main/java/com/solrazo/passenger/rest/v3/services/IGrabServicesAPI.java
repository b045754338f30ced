/*
 * Retrofit interface for the v3 service endpoints: the services available at a coordinate, price
 * quotes for a request, and nearby drivers with ETAs.
 */
package com.solrazo.passenger.rest.v3.services;

import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IGrabServicesAPI {

    @GET("api/passenger/v3/services")
    Single<List<GrabBusiness>> getServices(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @POST("api/passenger/v3/quotes")
    Single<Response<List<Quote>>> getQuote(@Body QuoteRequest body);

    @GET("api/passenger/v3/services/nearby")
    Single<Response<List<Nearby>>> getNearByDriversAndETA(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("serviceIDs") String serviceIDs);
}
