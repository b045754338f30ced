/*
 * Declares what a restaurant menu screen must offer: showing errors, estimated fares and an empty
 * state, and holding a restaurant, title, menu list and booking that callers can read back through
 * the getters.
 */
package com.zalnonia.passenger.grabfood.restaurantMenu.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;

import java.util.List;

public interface IGfMenuView
{
    void showErrorMessage(int errorCode, String errorTypeString, String errorMessage);

    void showEstimatedFare(EstimatedFareResponse response);

    void setRestaurant(Restaurant restaurant);

    void setTitle(String title);

    void setMenus(List<Menu> menu);

    List<Menu> getMenus();

    void refreshMenu();

    Restaurant getRestaurant();

    Booking getBooking();

    void showEmptyState();
}
