/*
 * Drives the restaurant menu screen while holding its view only weakly, so every method returns
 * without effect once the view is gone. Between register and unregister it receives
 * RestaurantMenuResponse and EstimatedFareResponse events from the Otto event bus and hands the
 * menus and fares to the view. updateSummary totals the dishes with a positive quantity and shows
 * either the count and price or a refreshed menu.
 */
package com.zalnonia.passenger.grabfood.restaurantMenu.presenter;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.menu.RestaurantMenuResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.grabfood.restaurantMenu.view.IGfMenuView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

public class GfMenuPresenter implements IGfMenuPresenter {

    public static final String TAG = GfMenuPresenter.class.getSimpleName();
    private WeakReference<IGfMenuView> viewRef;

    public GfMenuPresenter(IGfMenuView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void updateSummary() {
        IGfMenuView view = viewRef.get();
        if (view != null) {
            List<Menu> menus = view.getMenus();
            if (menus != null) {
                String currencyCode = "";
                int qty = 0;
                float priceTotal = 0.0f;
                for (Menu grabFoodMenuItem : menus) {
                    for (Dish dish : grabFoodMenuItem.getDishes()) {
                        if (dish.getQuantity() > 0) {
                            // Each counted dish is tagged with the type of the menu it sits in.
                            dish.setType(grabFoodMenuItem.getType());
                            // The code from the last counted dish wins over earlier ones.
                            currencyCode = dish.getCurrencyCode();
                            float tempPrice = (dish.getEstimatedPrice() == null || dish.getEstimatedPrice().length() == 0) ? 0f : Float.parseFloat(dish.getEstimatedPrice());
                            priceTotal += (dish.getQuantity() * tempPrice);
                            qty += dish.getQuantity();
                        }
                    }
                }
                // With a zero total the view refreshes its menu instead of getting the summary.
                if (priceTotal == 0) {
                    view.refreshMenu();
                } else {
                    if (currencyCode == null || currencyCode.length() == 0) {
                        // When dishes supply no currency code, the booking's currency symbol is
                        // used, so getBooking must return non-null here.
                        currencyCode = view.getBooking().getCurrencySymbol();
                    }
                    // Passes the item count, the formatted total and the currency.
                    view.showErrorMessage(qty, CurrencyUtils.formatFloat(priceTotal), currencyCode);
                }
            }
        }
    }

    @Override
    public void refreshRestaurant() {
        IGfMenuView view = viewRef.get();
        if (view != null) {
            // Hands the view its own current restaurant back through setRestaurant.
            view.setRestaurant(view.getRestaurant());
        }
    }

    @Override
    public void onBookingChanged(Booking booking) {
        IGfMenuView view = viewRef.get();
        if (view != null) {
            // A null booking requests the menu, a booking with both pickup and drop-off shows the
            // empty state, and any other booking does nothing.
            if (booking == null) {
                requestMenu();
            } else {
                PointOfInterest mPickUp = booking.getPickUp();
                PointOfInterest mDropOff = booking.getDropOff();

                if (mPickUp != null && mDropOff != null) {
                    view.showEmptyState();
                }
            }
        }
    }

    @Override
    public void requestMenu() {
        IGfMenuView view = viewRef.get();
        if (view != null) {
            if (view.getRestaurant() != null) {
                // Only sets the title to the restaurant's id; menus reach the view through
                // getRestaurantMenu.
                view.setTitle(view.getRestaurant().getId());
            }
        }
    }

    @Override
    public void register() {
        // Events are delivered to the subscriber methods below only after this call and until
        // unregister.
        EventBus.register(this);
    }

    @Override
    public void unregister() {
        EventBus.unregister(this);
    }

    @Subscribe
    public void getRestaurantMenu(RestaurantMenuResponse mListMenu) {
        IGfMenuView view = viewRef.get();
        if (view != null) {
            if (mListMenu != null && mListMenu.getMenu() != null) {
                List<Menu> menus = mListMenu.getMenu();
                view.setMenus(menus);
            }
        }
    }

    @Subscribe
    public void getEstimatedFare(EstimatedFareResponse estimatedFareResponse) {
        IGfMenuView view = viewRef.get();
        if (view != null) {
            view.showEstimatedFare(estimatedFareResponse);
        }
    }
}
