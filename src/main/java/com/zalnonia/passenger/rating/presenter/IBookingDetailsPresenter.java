/*
 * The single action a booking-details screen calls to have its food-order fields filled from its
 * own booking.
 */
package com.zalnonia.passenger.rating.presenter;

public interface IBookingDetailsPresenter {
    void loadDetails();
}
