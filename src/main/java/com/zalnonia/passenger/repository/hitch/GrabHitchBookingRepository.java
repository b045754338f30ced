package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.hitch.HitchGrabBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPassengerProfileResponse;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Hitch booking calls. All return a Single except editBookingTag, which returns void.
 */
public interface GrabHitchBookingRepository {

    Single<ArrayList<HitchBooking>> getBookings(String beforeBookingId, String beforeTime,
                                                boolean flag, int limit);

    Single<HitchPassengerProfileResponse> getPassengerProfile(String pId);

    /**
     * passengerCount and the pickup coordinates are sent together with the booking id.
     */
    Single<HitchGrabBookingResponse> getGrabBooking(String bookingId, int passengerCount,
                                                    double pickLatitude, double pickLongitude);

    /**
     * passengerCount is a String here, unlike the int in getGrabBooking.
     */
    void editBookingTag(String paxId, String tag, String bookingId, String passengerCount,
                        int version, boolean postEvent);

    Single<HitchNearByBookingResponse> getNearbyBookings(double latitude, double longitude, String pax,
                                                           String bookingState, int version);

}
