/*
 * Declares the three roles of the restaurant home screen: a View that displays results and screen
 * states, a Presenter that holds the location and search keyword and reacts to reloads and
 * selections, and a Repository that starts the nearby-restaurant load.
 */
package com.zalnonia.passenger.grabfood.home;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.zalnonia.passenger.mvp.IBaseView;

import java.util.List;

public class GrabFoodHomeContract
{
    public interface View extends IBaseView
    {
        /**
         * When beload is true, GrabFoodHomeFragment's implementation adds one extra leading item
         * to the given list before showing it.
         */
        void showRestaurants(List<Restaurant> restaurants, boolean beload);

        void showEmptyState();

        void showResults();

        void showError();

        void showSearchHint(boolean show);

        void clearSearchText();

        void openRestaurant(Restaurant restaurant, Booking preBooking);

        void trackSearchResults(List<Restaurant> restaurants, PointOfInterest location, String search);
    }

    public interface Presenter
    {
        void setLocation(PointOfInterest location);

        void reload();

        String getSearchKeyword();

        PointOfInterest getLocation();

        void setSearchKeyword(String keyword);

        void onRestaurantSelected(Restaurant restaurant);
    }

    public interface Repository
    {
        void loadNearbyRestaurants(PointOfInterest location, String name);
    }
}
