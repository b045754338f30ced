/*
 * Coordinates the restaurant home screen by keeping the delivery location and the search keyword
 * and asking the repository for nearby restaurants. On a NearbyRestaurantsResponse delivered
 * through its Otto subscription, it chooses between results, error and empty-state views. The view
 * is held weakly and every call into it checks for null, so a discarded view is skipped. Choosing
 * a restaurant fills the shared booking with pickup and drop-off points and resets its promo and
 * expense fields before the view opens the restaurant.
 */
package com.zalnonia.passenger.grabfood.home.presenter;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.NearbyRestaurantsResponse;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.grabfood.home.GrabFoodHomeContract;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

public class GrabFoodHomePresenter implements GrabFoodHomeContract.Presenter {

    private static final String TAG = GrabFoodHomePresenter.class.getSimpleName();
    /**
     * Weak so the presenter does not keep the view alive; get() returns null once the view is
     * collected.
     */
    private WeakReference<GrabFoodHomeContract.View> viewRef;
    private Booking booking;
    private GrabFoodHomeContract.Repository repository;
    private PointOfInterest location;
    private String keyword;

    public GrabFoodHomePresenter(GrabFoodHomeContract.View view, Booking booking, PointOfInterest location, GrabFoodHomeContract.Repository repository) {
        this.viewRef = new WeakReference<>(view);
        this.booking = booking;
        this.location = location;
        this.repository = repository;
    }


    /**
     * Changing location clears the view's search box, but the stored keyword stays as it was until
     * setSearchKeyword is called.
     */
    @Override
    public void setLocation(PointOfInterest location) {
        this.location = location;
        GrabFoodHomeContract.View view = viewRef.get();
        if (view != null) {
            view.clearSearchText();
        }
    }

    @Override
    public void setSearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onRestaurantSelected(Restaurant restaurant) {
        GrabFoodHomeContract.View view = viewRef.get();
        // Does nothing when the view, the restaurant or the booking is missing. Pickup becomes the
        // restaurant and drop-off the current location, and the booking is changed in place.
        if (view != null && restaurant != null && booking != null) {
            booking.setPickUp(restaurant.createPointOfInterest());
            booking.setDropOff(location);
            booking.setPromo(false);
            booking.setPromoCode("");
            booking.setRemarks("");
            booking.setExpenseTag("PERSONAL");
            booking.setUserGroupId(0);
            booking.setExpenseCode("");
            booking.setExpenseDescription("");
            view.openRestaurant(restaurant, booking);
        }
    }

    @Override
    public void reload() {
        // Sends the current location and keyword, including a null keyword; the response is
        // handled by getNearbyRestaurants.
        repository.loadNearbyRestaurants(location, keyword);
    }

    @Override
    public PointOfInterest getLocation() {
        return location;
    }

    @Override
    public String getSearchKeyword() {
        return keyword;
    }

    @Subscribe
    public void getNearbyRestaurants(NearbyRestaurantsResponse response) {
        GrabFoodHomeContract.View view = viewRef.get();
        if (view != null && response != null) {
            view.setProgressVisible(false);
            List<Restaurant> restaurantList = response.getRestaurants();
            Logger.debug(TAG, ">>> restaurants:" + (restaurantList == null ? "NULL" : restaurantList.size()));
            view.trackSearchResults(restaurantList, location, keyword);
            // With a keyword, a null or empty list is an error. Without one, it is the empty state
            // and the search hint is hidden, so showRestaurants gets true only in the keyword
            // branch.
            if (keyword != null) {
                if (restaurantList != null && restaurantList.size() != 0) {
                    view.showResults();
                    view.showRestaurants(restaurantList, keyword != null);
                } else {
                    view.showError();
                }
            } else {
                if (restaurantList != null && restaurantList.size() >= 1) {
                    view.showResults();
                    view.showRestaurants(restaurantList, keyword != null);
                    view.showSearchHint(true);
                } else {
                    view.showEmptyState();
                    view.showSearchHint(false);
                }
            }
        }
    }
}
