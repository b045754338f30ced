/*
 * Contract for the menu screen's presenter: summary, restaurant and booking updates, menu
 * requests, event-bus registration.
 */
package com.zalnonia.passenger.grabfood.restaurantMenu.presenter;

import com.solrazo.passenger.model.Booking;

public interface IGfMenuPresenter {
    void updateSummary();
    void refreshRestaurant();
    void onBookingChanged(Booking currentBooking);
    void requestMenu();
    void register();
    void unregister();
}
