/*
 * Screen operations that a supply-pooling presenter drives: naming, pricing or hiding each of two
 * taxi slots, showing or hiding a surge notice, dismissing the dialog and receiving the finished
 * booking.
 */
package com.zalnonia.passenger.supplypooling.view;

import com.solrazo.passenger.model.Booking;

public interface ISupplyPoolingView {
    void hideFirstTaxi();

    void onBookingReady(Booking booking);

    void setFirstTaxiName(String name);

    void hideSecondTaxi();

    void setFirstTaxiPriceRange(String priceRangeOne);

    void hideSurgeNotice();

    void setSecondTaxiName(String nameTwoFull);

    void dismissDialog();

    void setSecondTaxiPriceRange(String priceRangeTwo);

    void setSurgeNotice(String text);
}
