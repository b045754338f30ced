package com.zalnonia.passenger.history.details.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;

import java.util.List;

/**
 * View layer interface for history
 * <p/>
 */
public interface IHistoryDetailsView {

    /**
     * Provides the booking object associated with the UI
     *
     * @return booking object associated with the UI
     */
    Booking getBooking();

    /**
     * Sets the default rating
     *
     * @param rating rating for the view
     */
    void setDefaultRating(float rating);

    /**
     * Sets visibility of the rating
     *
     * @param visibility visibility of view
     */
    void setRatingVisibility(int visibility);

    /**
     * Sets the rating for the booking
     *
     * @param rating optional rating for booking
     */
    void setRating(Float rating);

    /**
     * Receives an empty string for cancelled GrabFood bookings.
     */
    void setDeliveryMessage(String deliveryMessage);

    /**
     * Receives one dish per manifest item of the delivery data.
     */
    void showDishes(List<Dish> dishes);

    /**
     * Called after all the delivery setters in showGrabFoodDetails.
     */
    void showDeliveryDetails();

    void setRestaurantName(String restaurantName);

    /**
     * Receives the address of the booking's drop-off.
     */
    void setDropOffAddress(String address);

    void setLocationDetail(String locationDetail);

    /**
     * Comes from the booking; the restaurant fields come from the parsed delivery data.
     */
    void setDriverImageUrl(String driverImageUrl);

    void setRestaurantIconUrl(String restaurantIconUrl);
}
