/*
 * Builds the Intent that opens the tracking screen for a booking, choosing between two activities.
 */
package com.zalnonia.passenger.tracking;

import android.content.Context;
import android.content.Intent;

import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.locate.locating.LocatingActivityDataHelper;

public class TrackingActivityIntentCreator {

  /**
   * Always opens RidesTrackingActivity, because an id alone gives no booking type to choose by.
   */
  public static Intent createIntent(Context context, String bookingId) {
    return RidesTrackingActivity.createIntent(context, bookingId);
  }

  /*
      Use this method to get correct tracking activity for booking
   */
  public static Intent createIntent(Context context, Booking booking) {

    final LocatingActivityDataHelper locatingActivityDataHelper = new LocatingActivityDataHelper();

    final String bookingId = booking.getBookingId();

    // Rides go to RidesTrackingActivity and every other booking to TrackingActivity; booking must
    // be non-null, since its id is read first.
    return locatingActivityDataHelper.isRide(booking)
            ? RidesTrackingActivity.createIntent(context, bookingId)
            : TrackingActivity.createIntent(context, bookingId);
  }
}
