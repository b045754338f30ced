package com.solrazo.passenger.rest.model.grabfood.restaurantOpen;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Whether a restaurant takes orders now for delivery to the given place.
 */
public class RestaurantOpenResponse extends DefaultResponse {

    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
