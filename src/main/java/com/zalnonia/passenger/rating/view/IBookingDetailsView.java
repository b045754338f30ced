/*
 * The screen side of the booking-details pair. getBooking supplies the input, and every setter
 * receives text that is already formatted, or the dish list. showFoodOrder is called before any
 * setter, and only for food bookings.
 */
package com.zalnonia.passenger.rating.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;

import java.util.List;

public interface IBookingDetailsView {
    Booking getBooking();

    void setSubTotal(String subTotal);

    void setDishes(List<Dish> dishes);

    void showFoodOrder();

    void setFare(String fare);

    void setTax(String tax);

    void setRestaurantName(String restaurantName);

    void setDropOffAddress(String dropOffAddress);

    void setLocationDetail(String locationDetail);

    void setTotal(String total);

    void setRemarks(String remarks);
}
