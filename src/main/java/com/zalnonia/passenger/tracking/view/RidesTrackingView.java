/*
 * Callbacks a ride-tracking screen implements to show waiting, no-driver, booking and driver
 * states, refresh progress and error text.
 */
package com.zalnonia.passenger.tracking.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

public interface RidesTrackingView {

    void showWaiting();

    void showNoDriver();

    void showBooking(Booking booking);

    void showBookingWithDriver(Booking booking, Driver driver);

    void showDriverStatus(Driver driver, RideStatusResponse rideStatus);

    /**
     * Takes the same driver and ride-status pair as showDriverStatus.
     */
    void updateDriverStatus(Driver driver, RideStatusResponse rideStatus);

    void setRefreshing(boolean isRefreshing);

    void showError(String errMessage);
}
