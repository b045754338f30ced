/*
 * Declares the hitch booking operations: listing bookings, fetching a passenger profile, grabbing
 * a booking, listing nearby bookings with a pagination cursor, and editing a booking's tag.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.hitch.HitchGrabBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPassengerProfileResponse;

import io.reactivex.Single;

import java.util.ArrayList;

public interface GrabHitchBookingRepository {

    Single<ArrayList<HitchBooking>> getBookings(String taxiTypeId, String role,
                                                boolean isDone, int count);

    Single<HitchPassengerProfileResponse> getPassengerProfile(String pId);

    /**
     * planId and the driver's coordinates are sent together with the booking code.
     */
    Single<HitchGrabBookingResponse> getGrabBooking(String bookingCode, int planId,
                                                    double driverLatitude, double driverLongitude);

    /**
     * Returns void, so callers get neither a result nor an error from this call.
     */
    void editBookingTag(String bookingCode, String tag, String tagCode, String approver,
                        int orgGroupId, boolean emailToConcur);

    Single<HitchNearByBookingResponse> getNearbyBookings(double latitude, double longitude, String taxiTypeId,
                                                           String paginationCursor, int count);

}
