/*
 * Contract a tracking screen implements so other code can push booking status, driver details,
 * ETA, price, dish lists and end states into it, and switch loading, progress and button
 * visibility.
 */
package com.zalnonia.passenger.tracking.view;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;

import java.util.List;

public interface ITrackingView {
    void showStatus(int statusResource);

    void showDishes(List<Dish> dishes);

    void showDriverName(String name);

    /**
     * Unlike the other show calls, it returns a Booking to its caller.
     */
    Booking showLoading();

    void setLoading(boolean isLoading);

    void showRating();

    void showDriverArrived();

    void hideDriverInfo();

    void showEta(String displayEta);

    void showMessage(String msg);

    void clearViews();

    void setButtonVisible(boolean isVisible);

    void showTitle(String msg);

    void showSubtitle(String msg);

    void showPrice(String priceDisplay);

    void showCompleted();

    void showCancelled();

    void hideMap();

    void showPlate(String plateNumber);

    boolean isCancellable();

    void showProgress();

    void hideProgress();
}
