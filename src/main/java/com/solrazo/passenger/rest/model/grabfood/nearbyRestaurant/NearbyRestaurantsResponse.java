/*
 * Wraps the restaurants list read from the response body; it is null if the body has no
 * restaurants key.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

/**
 * Restaurants that deliver to the given place.
 */
public class NearbyRestaurantsResponse extends DefaultResponse {

    private List<Restaurant> restaurants;

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }
}
