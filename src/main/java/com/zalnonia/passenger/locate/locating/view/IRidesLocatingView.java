package com.zalnonia.passenger.locate.locating.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

import java.util.List;

/**
 * View contract for the rides locating flow, as RidesLocatingPresenter drives it: the booking's
 * addresses, the search with its countdowns and candidates, the retry after an unallocated ride,
 * the payment and error dialogs, and the hand-over to tracking.
 */
public interface IRidesLocatingView {

    /**
     * The fourth text is a warning line: "" clears it, null leaves it as it is.
     */
    void showAddresses(String pickUpAddress, String dropOffAddress, String secondDropOffAddress, String warning);

    /**
     * Seconds left before the status is polled; a negative value clears the countdown.
     */
    void showCountdown(int seconds);

    void showSearching(boolean isPickupPointSet);

    void showRideUpdating(boolean isGrabShare);

    /**
     * False while a ride is being created (it cannot be cancelled yet), true once it exists or
     * the attempt ended.
     */
    void setCancelEnabled(boolean enabled);

    void showCandidates(List<Candidate> candidates);

    void showRetryCountdown();

    /**
     * Seconds left before searching again.
     */
    void updateRetryCountdown(int seconds);

    void hideRetryCountdown();

    void onRetry();

    /**
     * The ride was unallocated and forgotten; the next search creates a new one.
     */
    void onRideReset();

    void showUnallocatedDialog(Booking booking, int unallocatedCount, boolean supplyPooling, boolean dialogShownBefore);

    void showChangePaymentDialog(Booking booking, boolean firstTime);

    void showCashOnly(Booking booking);

    void showInsufficientCredit(Booking booking);

    void showGroupPolicyViolated();

    void showInvalidReward();

    void showQuoteExpired();

    void showBanned();

    void showError();

    void showCancelFailed();

    void showRideCancelled();

    void showRideAllocated(String rideCode, RideStatusResponse rideStatusResponse);

    void showDriverAssigned(Driver driver, Booking booking);

    void finish();
}
