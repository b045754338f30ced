/*
 * Defines the contract between the trip-rated screen and its presenter. The Presenter accepts the
 * booking and user actions, and the View exposes the setters, image loaders, progress methods and
 * result callbacks that the presenter calls.
 */
package com.zalnonia.passenger.hitch.rating;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;

public interface HitchPassengerTripRatedContact {

  interface Presenter {
    /**
     * rating is the integer sent by the activity, which is twice the star count.
     */
    void submitRating(String bookingCode, int rating);

    void loadTripDetails(HitchBooking booking);

    void trackRating(String bookingCode);

    /**
     * Called with the booking after its expense fields have been updated from the tag screen.
     */
    void updateExpenseTag(HitchBooking booking);
  }

  interface View {

    void setModel(String vehicleModel);

    void setPlateNumber(String plateNumber);

    void setDriverName(String driverName);

    void loadDriverImage(String url);

    void loadVehicleImage(String url);

    void updateFareAddress();

    void bindListeners();

    void showProgress();

    void onSubmitSuccess();

    /**
     * Called for a failed rating submission; the activity shows an error toast every time.
     */
    void onRatingResponse(HitchRatingResponse response);

    void refreshFareAddress();

    void onTagEditResponse(HitchEditBookingTagResponse response);

    void hideProgressDialog();
  }
}
