/*
 * Sends two named booking events to Apptimize: one for the cancel-booking click and one for a user
 * cancelling a booking.
 */
package com.zalnonia.passenger.utils.tracking;

import com.apptimize.Apptimize;

public class ApptimizeTracking {
    public static void trackCancelBookingClicked() {
        Apptimize.track("CancelBookingClicked");
    }


    public static void trackBookingCancelledByUser() {
        Apptimize.track("BookingCancelledByUser");
    }

}
