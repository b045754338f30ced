/*
 * Defines how the ride-pairing screen and its presenter talk to each other. The presenter pushes
 * addresses, fare summaries, pairing results, ride status and small numbered error states into the
 * View. The View drives the presenter's steps: checking pairing modes, starting pairing, polling
 * for drivers, requesting a ride and stopping.
 */
package com.zalnonia.passenger.grabnow.mvp;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.zalnonia.passenger.grabnow.model.WhichScene;

public interface GrabNowContract {

    interface View {

        /**
         * Receives integer codes from 0 to 5, chosen by the presenter's fare, request and status
         * error handling.
         */
        void showErrorState(int errorState);

        void showNearbyPairing();

        void showPairingTimeout();

        void showAddress(String address);

        void showUnsupportedPairing();

        void showOriginAddress(String originAddress);

        void showPairedDriver(WhichScene pairingCase, PairingDriverInfo driverInfo);

        void showPairingError();

        /**
         * result is NO_DRIVER, CANCELLED or DRIVER_FOUND from the presenter, and driverInfo is
         * non-null only with DRIVER_FOUND.
         */
        void showPairingResult(Integer result, PairingDriverInfo driverInfo);

        void showPaymentType(String paymentType, @DrawableRes int icon);

        void showPinPairing();

        void showRideStatus(String rideId, RideStatusResponse rideStatus);

        void showBookingSummary(String summaryText, boolean scrollToBottom);

        void showDestinationAddress(String destinationAddress);

        void showConnectionError();

        void showLoading();
    }

    interface Presenter {

        void checkPairingModes();

        void checkPairingTimeout();

        /**
         * pairingCase is not used for the lookup; it is passed back with the result to
         * showPairedDriver.
         */
        void fetchPairingDriver(String driverKey, WhichScene pairingCase);

        void handleError(int errorCode, String message);

        void ignoreDriver(PairingDriverInfo pairingDriver);

        void pollPairingDriver();

        void requestRide(@Nullable String driverKey);

        void showPairingMode();

        void startPairing();

        void startFarePolling();

        void stop();

        void updateBookingView();
    }
}
