package com.zalnonia.passenger.history.details.presenter;

import com.solrazo.passenger.model.Booking;

/**
 * Presenter layer interface for history details screen
 * <p/>
 */
public interface IHistoryDetailsPresenter {

    /**
     * Display rating for a booking
     *
     * @param defaultRating the default rating
     */
    void displayRating(float defaultRating);

    /**
     * Defines whether the rating bar of a booking is read-only
     *
     * @return true unless the booking is an unrated, rateable booking within the rating window
     */
    boolean canRateBooking();

    /**
     * Determines whether the booking is outside the rating window of 72 hours
     *
     * @return true if the booking was picked up over 72 hours ago
     */
    boolean isPastRatingWindow(Booking booking);

    /**
     * Opens the support screen
     */
    void openSupport();

    /**
     * Submits rating for the booking
     */
    void submitRating(float rating);

    /**
     * Fills the view from the booking's delivery data. Does nothing when the view, the booking or
     * the parsed data is missing.
     */
    void showGrabFoodDetails();
}
