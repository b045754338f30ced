/*
 * Retrofit interface for a venue search service. Every method sends a GET to the same search path
 * and differs only in which query parameters it adds from its annotated arguments.
 */
package com.solrazo.passenger.poi.service;

import com.solrazo.passenger.poi.response.FoursquarePlacesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IFoursquarePlacesAPI {

	@GET("v2/venues/search")
	Call<FoursquarePlacesResponse> search(
			@Query("client_id") String clientId,
			@Query("client_secret") String clientSecret,
			@Query("v") String version,
			@Query("ll") String ll,
			@Query("intent") String intent,
			@Query("radius") int radius,
			@Query("query") String query);

	/**
	 * The limit is a String, so callers format it themselves and Retrofit sends the text
	 * unchanged.
	 */
	@GET("v2/venues/search")
	Call<FoursquarePlacesResponse> getNearBy(
			@Query("client_id") String clientId,
			@Query("client_secret") String clientSecret,
			@Query("v") String version,
			@Query("ll") String ll,
			@Query("limit") String limit);

	/**
	 * Takes the same parameters and path as getNearBy, so what sets the two apart is only what
	 * callers pass.
	 */
	@GET("v2/venues/search")
	Call<FoursquarePlacesResponse> reverseGeocode(
			@Query("client_id") String clientId,
			@Query("client_secret") String clientSecret,
			@Query("v") String version,
			@Query("ll") String ll,
			@Query("limit") String limit);
}
