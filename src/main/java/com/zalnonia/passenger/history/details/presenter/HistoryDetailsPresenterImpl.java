/*
 * Decides how the booking history details screen shows and accepts a driver rating, and fills in
 * GrabFood delivery details, reading the booking from the view on each call. The view is held
 * weakly, and each method that needs it starts from viewRef.get(), so calls made after the view is
 * gone do nothing. What the rating bar shows depends on three checks: whether the booking is in
 * advance state or cancelled, whether it already has a rating, and whether pickup was more than 72
 * hours ago according to isPastRatingWindow. Ratings go out through the repository, and support
 * opens through the navigator.
 */
package com.zalnonia.passenger.history.details.presenter;

import android.view.View;

import com.solrazo.geopip4j.utils.GsonUtils;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.zalnonia.passenger.history.details.HistoryDetailsContract;
import com.zalnonia.passenger.history.details.view.IHistoryDetailsView;
import com.zalnonia.passenger.support.ISupportNavigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter layer for history details screen
 * <p/>
 */
public class HistoryDetailsPresenterImpl implements IHistoryDetailsPresenter {

    public static final String TAG = HistoryDetailsPresenterImpl.class.getSimpleName();
    /**
     * Weak so the presenter does not keep the view alive; every read must handle a cleared
     * reference.
     */
    private WeakReference<IHistoryDetailsView> viewRef;
    private HistoryDetailsContract.IRepository repository;
    private ISupportNavigator supportNavigator;

    /**
     * Constructs presenter with provided view
     *
     * @param view History details view
     */
    public HistoryDetailsPresenterImpl(IHistoryDetailsView view, HistoryDetailsContract.IRepository repository, ISupportNavigator supportNavigator) {
        this.viewRef = new WeakReference<>(view);
        this.repository = repository;
        this.supportNavigator = supportNavigator;
    }

    /**
     * Displays rating data from the booking
     *
     * @param defaultRating the default rating
     */
    @Override
    public void displayRating(float defaultRating) {

        IHistoryDetailsView view = viewRef.get();

        if (view != null) {
            Booking booking = view.getBooking();

            if (booking != null) {

                boolean isInAdvance = booking.isInAdvanceState();

                // In-advance and cancelled bookings never show a rating bar.
                if (isInAdvance || booking.isCancelled()) {
                    view.setRatingVisibility(View.GONE);
                } else {
                    view.setRatingVisibility(View.VISIBLE);

                    Float rating = booking.getRating();

                    // An unrated booking (null or 0) still inside the 72 hour window gets the
                    // caller's default; anything else, including an unrated booking past the
                    // window, shows the stored value, which may be null.
                    if ((rating == null || rating == 0) && !isPastRatingWindow(booking)) {
                        view.setDefaultRating(defaultRating);
                    } else {
                        view.setRating(rating);
                    }
                }
            }
        }
    }

    /**
     * Determines whether the rating bar is read-only
     *
     * @return true unless the booking is an unrated, rateable booking within the rating window
     */
    @Override
    public boolean canRateBooking() {

        // Stays true, meaning read-only, when the view or booking is missing or the booking is
        // cancelled or in advance.
        boolean canRate = true;

        IHistoryDetailsView view = viewRef.get();

        if (view != null) {
            Booking booking = view.getBooking();

            if (booking != null && !booking.isCancelled() && !booking.isInAdvanceState()) {
                Float rating = booking.getRating();

                // Example: rating null and pickup 10 hours ago gives false, so rating is allowed;
                // rating 4, or pickup 80 hours ago, gives true.
                canRate = (rating != null && rating > 0) || isPastRatingWindow(booking);
            }
        }

        return canRate;
    }

    /**
     * Determines whether the booking is outside the rating window of 72 hours
     *
     * @return true if the booking was picked up over 72 hours ago
     */
    @Override
    public boolean isPastRatingWindow(Booking booking) {
        // booking must not be null. 72 * 60 * 60 * 1000 is 259,200,000 ms, which fits in an int;
        // exactly 72 hours elapsed is not yet past the window because the test is strictly
        // greater.
        return System.currentTimeMillis() - booking.getPickUpTimeInMillis() > 72 * 60 * 60 * 1000;
    }

    /**
     * Submits rating for the booking
     */
    @Override
    public void submitRating(float rating) {
        IHistoryDetailsView view = viewRef.get();

        if (view != null) {
            Booking booking = view.getBooking();

            if (booking != null) {
                // Only the booking id and rating are sent; tags and comments are passed as null.
                repository.submitRating(booking.getBookingId(), rating, null, null);
            }
        }
    }

    /**
     * Opens the support screen
     */
    @Override
    public void openSupport() {
        supportNavigator.openSupportScreen(false);
    }

    /**
     * Parses the booking's delivery data JSON into DeliveryData, pushes dishes, restaurant,
     * drop-off, location, driver image and restaurant icon to the view, then reveals the delivery
     * section; a missing view, booking or parse result leaves the view untouched.
     */
    @Override
    public void showGrabFoodDetails() {
        IHistoryDetailsView view = viewRef.get();

        if (view == null) {
            return;
        }

        Booking booking = view.getBooking();

        if (booking == null) {
            return;
        }

        DeliveryData deliveryData = GsonUtils.getInstance().fromJson(booking.getDeliveryData(), DeliveryData.class);

        if (deliveryData == null) {
            return;
        }

        List<Dish> dishes = new ArrayList<>();
        // Each manifest entry becomes one Dish, kept in manifest order.
        for (Manifest manifestItem : deliveryData.getManifest()) {
            dishes.add(manifestItem.createDish());
        }
        view.showDishes(dishes);
        view.setRestaurantName(deliveryData.getRestaurantName());
        view.setDropOffAddress(booking.getDropOff().getAddress());
        view.setLocationDetail(deliveryData.getLocationDetail());
        view.setDriverImageUrl(booking.getDriverImageUrl());
        view.setRestaurantIconUrl(deliveryData.getRestaurantIconUrl());

        view.showDeliveryDetails();
        // Cancelled GrabFood bookings get an empty delivery message; other bookings keep whatever
        // message the view already has.
        if (booking.isGrabFood() && booking.isCancelled()) {
            view.setDeliveryMessage("");
        }
    }
}
