/*
 * Declares what a screen holding the top menu must display: loading, a default state, one chosen
 * business, and a booking along with its related businesses.
 */
package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.v3.models.Business;

import java.util.List;

public interface TopNavMenuHolderView
{
    void showLoading();
    void hideLoading();

    void showDefaultState();
    void showBusiness(Business business);
    void showBusinessesForBooking(List<Business> businesses, Booking booking);

    void showBooking(Booking inProgressBooking);
    void hideBooking(Booking booking);
    void clearBooking(Booking booking);
    void hideBusinesses(List<Business> businesses);
}
