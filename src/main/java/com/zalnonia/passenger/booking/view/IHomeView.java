/*
 * Contract for the home screen as driven by its caller. It holds commands to move and zoom the
 * map, show the booking panel, pickup pin and pickup time, and display surge, fare estimates and
 * rewards. Other commands list taxi types and toggle the visibility or enabled state of booking
 * controls such as promo, fare, one-tap booking and the book button. It extends
 * IProgressDialogProvider, so implementers also supply the progress dialog.
 */
package com.zalnonia.passenger.booking.view;

import android.location.Location;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.rewards.IReward;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;
import com.zalnonia.passenger.IProgressDialogProvider;

import java.util.List;

public interface IHomeView extends IProgressDialogProvider {

    void refreshView();

    void showBookingPanel();

    void showMapLoading();

    void setMapZoom(float zoom);

    void moveMapToLocation(Location location);

    void showSurgeInfo(FareSurgeType fareSurgeType, String message, double magnitude);

    void showReward(IReward reward);

    void showUserReward(UserReward userReward);

    void showRewardVerification(VerifyRewardResponse response);

    /**
     * fareMin, fareMax, distance and duration are boxed types, so a caller can pass null for any
     * of them.
     */
    void showFareEstimate(Float fareMin, Float fareMax, boolean fallBack, String description,
                          Float distance, Long duration);

    void showRewardForCode(String description, Reward selectedReward);

    void showBookingState(boolean repeatTimer, Booking booking);

    void showPickupPin();

    void showOneTapBooking();

    /**
     * Only this method and getPickupAddress return values, which lets the caller read state back
     * from the view; every other member is a one-way command.
     */
    boolean isBookingInProgress();

    void showPickupTime();

    String getPickupAddress();

    void resetBookingForm();

    void showRewardVerificationFailed();

    void hideReward();

    void clearBookingError();

    void showNearbyDriversForService();

    void hideLocationPermissionHint();

    void showServiceUnavailable();

    void enableBookButton();

    void disableBookButton();

    void showBookingConfirmation();

    void showMessageWithCode(String message, int timeout);

    /**
     * One call gives both the cashless selection and whether cash can be used, so the two never get
     * out of step.
     */
    void showPaymentOptions(boolean cashlessSelected, boolean cashAvailable);

    void showTaxiTypes(List<TaxiType> taxiTypes);

    void setBookingAvailable(boolean available);

    void setPromoVisible(boolean visible);

    void setFareVisible(boolean visible);

    void setOneTapBookingVisible(boolean visible);

    void setConcurVisible(boolean concur);

    /**
     * This sets only the cashless selection, while showPaymentOptions sets it together with cash
     * availability.
     */
    void setCashlessSelected(boolean cashlessSelected);

    void setScheduled(boolean scheduled);

    void setPickupEnabled(boolean enabled);

    void showExpenseTag(String expenseTag);

    void setPickupTimeEnabled(boolean enabled);

    void showPromoCode(String promoCode);

    void showRemarks(String remarks);

    void showPromoMessage(String message);

    void showNotice(String message);

    /**
     * Moves on from choosing the service to the booking details.
     */
    void goToNextStep();

    void showGrabShareIntro();
}
