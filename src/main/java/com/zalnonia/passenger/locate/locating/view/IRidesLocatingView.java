package com.zalnonia.passenger.locate.locating.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

import java.util.List;

/**
 * View contract for the rides locating flow, from searching for a driver through assignment,
 * countdown, pickup, trip and rating.
 */
public interface IRidesLocatingView {

    void showSearching();

    void showBooking(Booking booking);

    void showBookingDetails(Booking booking, int surgeFactor, boolean isSurge, boolean isDynamicSurge);

    void showBookingStatus(Booking booking, boolean isReservation);

    void showDriverAssigned(Driver driver, Booking booking);

    void showCandidates(List<Candidate> candidates);

    void showRideStatus(String status, RideStatusResponse ridesStatusResponse);

    void showDriverDetails(String driverName, String rating, String vehiclePlate, String vehicleModel);

    void hideSearching();

    void showCancelledBooking(Booking booking);

    void setCancelVisible(boolean enabled);

    void showNoDriver();

    void setProgressVisible(boolean visible);

    /**
     * Expiry is an absolute timestamp in seconds, not a remaining duration.
     */
    void showCountdown(int expiryTimestampSecs);

    void showRetry();

    void setMapVisible(boolean visible);

    /**
     * Pickup ETA is passed in whole minutes.
     */
    void showEta(int pickupEtaMins);

    void showRating();

    void showCancel();

    void showPickup();

    void hideMap();

    void showDriverArrived();

    void showTripStarted();

    void showTripEnded();

    void finish();

}
