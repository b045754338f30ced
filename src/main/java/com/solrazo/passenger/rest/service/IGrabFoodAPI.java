package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.rest.model.grabfood.menu.RestaurantMenuResponse;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.NearbyRestaurantsResponse;
import com.solrazo.passenger.rest.model.grabfood.restaurantOpen.RestaurantOpenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * GrabFood service interface, on the GrabFood base URL. Booking a food order goes through
 * IPassengerAPI instead.
 */
public interface IGrabFoodAPI {

    /**
     * latlng is "latitude,longitude". A null name leaves the search term out, listing every
     * restaurant near the point.
     */
    @GET("api/passenger/v2/food/restaurants")
    Call<NearbyRestaurantsResponse> getNearbyRestaurants(
            @Query("latlng") String latlng,
            @Query("name") String name
    );

    @GET("api/passenger/v2/food/restaurants/{restaurantID}/menu")
    Call<RestaurantMenuResponse> getMenuRestaurant(
            @Path("restaurantID") String restaurantId
    );

    /**
     * Whether the restaurant is open and delivers to the given "latitude,longitude".
     */
    @GET("api/passenger/v2/food/restaurants/{restaurantID}/open")
    Call<RestaurantOpenResponse> getRestaurantOpen(
            @Path("restaurantID") String restaurantId,
            @Query("latlng") String latlng
    );
}
