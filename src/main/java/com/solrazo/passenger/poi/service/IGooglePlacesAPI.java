/*
 * Retrofit interface for a place lookup service that returns GooglePlacesResponse. search uses the
 * place search path, while getNearBy and reverseGeocode share the nearby search path.
 */
package com.solrazo.passenger.poi.service;

import com.solrazo.passenger.poi.response.GooglePlacesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGooglePlacesAPI {

	/**
	 * Retrofit leaves a null query argument such as name out of the URL.
	 */
	@GET("maps/api/place/search/json")
	Call<GooglePlacesResponse> search(
			@Query("location") String location,
			@Query("radius") int radius,
			@Query("types") String types,
			@Query("name") String name,
			@Query("key") String apiKey,
			@Query("language") String language);

	@GET("maps/api/place/nearbysearch/json")
	Call<GooglePlacesResponse> getNearBy(
			@Query("location") String location,
			@Query("radius") int radius,
			@Query("types") String types,
			@Query("key") String apiKey,
			@Query("language") String language);

	/**
	 * Sends rankby in place of radius, and the other parameters match getNearBy.
	 */
	@GET("maps/api/place/nearbysearch/json")
	Call<GooglePlacesResponse> reverseGeocode(
			@Query("location") String location,
			@Query("types") String types,
			@Query("rankby") String rankby,
			@Query("key") String apiKey,
			@Query("language") String language);
}
