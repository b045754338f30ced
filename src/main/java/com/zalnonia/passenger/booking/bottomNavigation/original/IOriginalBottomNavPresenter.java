/*
 * Presenter contract for the original bottom navigation, adding booking and supply-pooling button
 * clicks to IBottomNavPresenter.
 */
package com.zalnonia.passenger.booking.bottomNavigation.original;

import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavPresenter;

public interface IOriginalBottomNavPresenter extends IBottomNavPresenter {

    void onBookingClicked();

    void onSupplyPoolingClicked();
}
