/*
 * Contract a confirm-order screen fulfils for GfConfirmOrderPresenter: setters that show fare,
 * expense tag and payment state, getters that supply the booking, restaurant, taxi type, dishes,
 * location detail and subtotal, and calls that move to the menu or the next step or report a
 * closed restaurant.
 */
package com.zalnonia.passenger.grabfood.orderDetail.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;

import java.util.List;

public interface IGfConfirmView {

    void setFare(String fare);

    void setExpenseTag(String expenseTag);

    void setCashlessSelected(boolean isCashlessSelected);

    void setPaymentOptions(boolean isCashless, boolean isCashSupported);

    void setPaymentNote(String note);

    void navigateToMenu(String restaurantId, Booking booking);

    Booking getBooking();

    Restaurant getRestaurant();

    TaxiType getTaxiType();

    String getLocationDetail();

    String getSubTotal();

    List<Dish> getDishes();

    void proceedToNext();

    void showClosedDialog();
}
