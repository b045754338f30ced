/*
 * Callbacks a locating screen receives: booking results and errors, progress and button states,
 * driver details, and the trip's stages from no driver through arrival, start and end.
 */
package com.zalnonia.passenger.locate.locating.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.DefaultResponse;

public interface ILocatingView {

    /**
     * Takes the whole error response, whereas showError takes only a message string.
     */
    void showResponseError(DefaultResponse details);

    void showError(String errMsg);

    void showDriverInfo(String driverName, String carLicencePlate, String serviceTypeName);

    void setProgressVisible(boolean visible);

    void showRetryPrompt();

    void showBooking(Booking booking);

    void showBookingError(DefaultResponse response);

    void setButtonEnabled(boolean enabled);

    void showCancelled();

    void setCancelEnabled(boolean enabled);

    void showNoDriver();

    void showDriverArriving();

    void showTripStarted();

    void showTripEnded();

}
