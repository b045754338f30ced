/*
 * Turns the booking, taxi type and restaurant held by a confirm-order view into display values and
 * delivery data, and reacts to restaurant-open events. Each method fetches the view through a weak
 * reference and returns quietly if the view or any input it needs is absent. register and
 * unregister tie the presenter to the event bus. While it is registered, an open restaurant
 * triggers submitDelivery, which packs the order into JSON on the booking before telling the view
 * to proceed, and a closed one shows a dialog.
 */
package com.zalnonia.passenger.grabfood.orderDetail.presenter;

import com.solrazo.geopip4j.utils.GsonUtils;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData;
import com.solrazo.passenger.rest.model.grabfood.restaurantOpen.RestaurantOpenResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.grabfood.orderDetail.view.IGfConfirmView;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GfConfirmOrderPresenter implements IGfConfirmOrderPresenter {

    public static final String TAG = GfConfirmOrderPresenter.class.getSimpleName();

    /**
     * Held weakly so the presenter does not keep the view from being collected; get() yields null
     * once it is gone, which every method checks first.
     */
    private WeakReference<IGfConfirmView> viewRef;

    public GfConfirmOrderPresenter(IGfConfirmView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void showFare() {
        IGfConfirmView view = viewRef.get();
        if (view == null) {
            return;
        }

        Booking booking = view.getBooking();
        if (booking == null) {
            return;
        }

        // A missing fare becomes 0, which the check below treats as unknown.
        int lowerFare = booking.getLowerFare() == null ? 0 : booking.getLowerFare();
        int upperFare = booking.getUpperFare() == null ? 0 : booking.getUpperFare();
        String fareString;

        // Examples: lower 0 gives "--"; lower and upper both 12 give one formatted value; lower 10
        // and upper 15 give the two formatted values joined by " - ".
        if (upperFare == 0 || lowerFare == 0) {
            fareString = "--";
        } else if (upperFare == lowerFare) {
            fareString = CurrencyUtils.formatFloat((float) upperFare);
        } else {
            fareString = CurrencyUtils.formatFloat((float) lowerFare) + " - " + CurrencyUtils.formatFloat((float) upperFare);
        }

        view.setFare(fareString);
    }

    @Override
    public void showExpenseTag() {
        IGfConfirmView view = viewRef.get();
        if (view == null) {
            return;
        }

        Booking booking = view.getBooking();
        if (booking == null) {
            return;
        }

        view.setExpenseTag(booking.getExpenseTag());
    }

    @Override
    public void updatePaymentOptions() {
        IGfConfirmView view = viewRef.get();
        if (view == null) {
            return;
        }

        Booking booking = view.getBooking();
        if (booking == null) {
            return;
        }

        TaxiType type = view.getTaxiType();
        if (type == null) {
            return;
        }

        boolean isCashSupported = type.isCashPaymentAvailable();
        // Cashless counts as supported only when the taxi type takes cards and CashlessManager
        // also reports cashless available.
        boolean isCashlessSupported = type.isCardPaymentAvailable() && CashlessManager.getInstance().isCashlessAvailable();
        // The booking's cashless choice survives only if cashless is supported; a booking set to
        // cashless while the manager reports it unavailable is shown as not cashless.
        boolean isCashless = booking.isCashlessSelected() && isCashlessSupported;

        view.setCashlessSelected(isCashless);
        view.setPaymentOptions(isCashless, isCashSupported);

        // The payment note is cleared only when a cashless choice was just overridden, not when
        // the booking never chose cashless.
        if (!isCashless && booking.isCashlessSelected()) {
            view.setPaymentNote(null);
        }
    }

    @Override
    public void confirmOrder() {
        IGfConfirmView view = viewRef.get();
        if (view == null) {
            return;
        }

        Booking booking = view.getBooking();
        Restaurant restaurant = view.getRestaurant();
        if (booking == null || restaurant == null) {
            return;
        }

        // Navigation needs both the restaurant id and the booking; either being null stops it
        // above.
        view.navigateToMenu(restaurant.getId(), booking);
    }

    @Override
    public void register() {
        EventBus.register(this);
    }

    @Override
    public void unregister() {
        EventBus.unregister(this);
    }

    /**
     * Builds the delivery data, writes it into the booking as JSON, then moves on. Nothing changes
     * if the booking, restaurant, restaurant data, dishes or taxi type is missing.
     */
    public void submitDelivery() {
        IGfConfirmView view = viewRef.get();
        if (view == null) {
            return;
        }

        Booking booking = view.getBooking();
        Restaurant restaurant = view.getRestaurant();

        // Every input is checked before anything is built, so the booking is left untouched when
        // one is missing.
        if (booking == null || restaurant == null || restaurant.getRestaurantData() == null
                || view.getDishes() == null || view.getTaxiType() == null) {
            return;
        }

        RestaurantData restaurantData = restaurant.getRestaurantData();
        DeliveryData deliveryData = new DeliveryData();
        deliveryData.setRestaurantID(restaurant.getId());

        // The restaurant name comes from its address and stays unset when there is no address.
        if (restaurant.getAddress() != null) {
            deliveryData.setRestaurantName(restaurant.getAddress().getName());
        }

        deliveryData.setRestaurantPhoneNumber(restaurantData.getPhoneNumber());
        deliveryData.setTax(restaurantData.getTax());
        deliveryData.setLocationDetail(view.getLocationDetail());
        deliveryData.setSubTotal(view.getSubTotal());
        deliveryData.setRestaurantIconUrl(restaurantData.getIconHref());
        deliveryData.setEstimatedDeliveryTime(restaurantData.getEstimatedDeliveryTime());

        List<Manifest> manifests = new ArrayList<>();

        // One manifest per dish, each carrying that dish's quantity.
        for (Dish dish : view.getDishes()) {
            Manifest manifest = dish.createManifest();
            manifest.setQuantity(dish.getQuantity());
            manifests.add(manifest);
        }

        deliveryData.setManifest(manifests);
        // The delivery data is stored on the booking as a Gson JSON string, and the delivery type
        // is copied from the taxi type; proceedToNext runs only after both are set.
        booking.setDeliveryData(GsonUtils.getInstance().toJson(deliveryData));
        booking.setDeliveryType(view.getTaxiType().getDeliveryType());

        view.proceedToNext();
    }

    /**
     * Invoked by the Otto bus only while register() is in effect; an open restaurant leads to
     * submitDelivery, a closed one to the view's closed dialog.
     */
    @Subscribe
    public void getRestaurantOpen(RestaurantOpenResponse event) {
        IGfConfirmView view = viewRef.get();

        if (view == null || event == null) {
            return;
        }

        if (event.isOpen()) {
            submitDelivery();
        } else {
            view.showClosedDialog();
        }
    }
}
