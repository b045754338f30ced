/*
 * Declares Retrofit GET endpoints for place suggestions, keyword search, reverse geocoding,
 * location prediction and logging a chosen place, all under one shared path prefix. Retrofit
 * builds each call from these annotations, and the reactive return types mean no request is sent
 * until the Single or Completable is subscribed.
 */
package com.solrazo.passenger.poi.service;

import com.solrazo.passenger.poi.response.PredictResponse;
import com.solrazo.passenger.richpoi.ReverseGeocodeResponse;
import com.solrazo.passenger.richpoi.SearchResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ISolraZoPlacesAPI {

    /**
     * Has no leading slash, so Retrofit resolves it relative to the adapter's base URL path rather
     * than the host root.
     */
    String BASE_PATH = "api/passenger/v2/poi/";

    @GET(BASE_PATH+"suggest")
    Single<SearchResponse> suggestPoi(@Query("reference") String latLngRef,
                                             @Query("type") String type);

    /**
     * The xcountry flag is a primitive, so it is always sent as true or false, whereas a null
     * String argument is left out of the query.
     */
    @GET(BASE_PATH+"search")
    Single<SearchResponse> searchPoi(@Query("reference") String latLngRef,
                                            @Query("keyword") String keyword,
                                            @Query("searchType") String searchType,
                                            @Query("xcountry") boolean xcountryFlag);

    @GET(BASE_PATH+"reverse-geocode")
    Single<ReverseGeocodeResponse> reverseGeocode(@Query("reference") String latLngRef);

    @GET(BASE_PATH+"predict")
    Single<PredictResponse> predict(@Query("reference") String latlng, @Query("accuracy") float accuracy, @Query("wifi") String wifi);

    @GET(BASE_PATH+"selected-poi")
    Completable sendPoiSelectionForDataLogging(@Query("uuid") String uuid,
                                               @Query("poi") String poi,
                                               @Query("type") String type,
                                               @Query("rank") int rank,
                                               @Query("endpoint") String endpoint,
                                               @Query("prefill") int prefill,
                                               @Query("wifi") String wifi,
                                               @Query("version") int version,
                                               @Query("bookingCode") String bookingCode,
                                               @Query("sessionID") String sessionId);

}
