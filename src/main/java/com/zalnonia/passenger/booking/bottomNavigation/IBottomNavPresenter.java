/*
 * Extends the grab-now presenter contract with a way to hand it the TripFareData for the bottom
 * navigation.
 */
package com.zalnonia.passenger.booking.bottomNavigation;

import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavGrabNowPresenter;

public interface IBottomNavPresenter extends NewBottomNavGrabNowPresenter {

    void setTripFare(TripFareData tripFare);

}
