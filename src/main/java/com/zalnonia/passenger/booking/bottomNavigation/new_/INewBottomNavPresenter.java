package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.content.Context;

import com.zalnonia.passenger.booking.TripFareData;

/**
 * Presenter of the new bottom navigation: the selected service and its fare, the book button, the
 * taxi picker (expanded is the hailing mode) and the pooling overlays.
 */
public interface INewBottomNavPresenter {

    void observeMaxAges();

    /**
     * @return true when the taxi picker was open and is now closed
     */
    boolean handleBack();

    void refreshBookingView();

    void updateActionButton(boolean hasBooking, boolean hasError);

    void onBookClicked();

    void onFareDataChanged(TripFareData fareData);

    void showRewardFare();

    void showFare();

    void selectTaxiType(String uniqueId);

    void setNormalMode();

    void setHailingMode();

    void onSlide(float slideOffset);

    void showPoolingOptions(Context context, String pickUpAddress);

    /**
     * @return true when the dismissal was consumed by the overlay or the picker
     */
    boolean handleDismiss(boolean mapClick);

    void onHailClicked();

    boolean canGrabNow(boolean isValid);

    boolean isHailingSupported();
}
