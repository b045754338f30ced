/*
 * Fills a booking-details view with the food-order part of a booking. It reads the booking from
 * the view, parses the booking's delivery-data JSON with Gson, and pushes dishes, subtotal, tax,
 * fare, total and address text into the view's setters. The view is held only weakly, so
 * loadDetails does nothing once the view has been collected. Non-food bookings get no calls at
 * all. For a food booking whose delivery data parses to null, only showFoodOrder and setRemarks
 * are called.
 */
package com.zalnonia.passenger.rating.presenter;

import com.google.gson.Gson;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.zalnonia.passenger.rating.view.IBookingDetailsView;
import com.zalnonia.passenger.utils.SupportUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BookingDetailsPresenterImpl implements IBookingDetailsPresenter {

    public static final String TAG = BookingDetailsPresenterImpl.class.getSimpleName();

    /**
     * A weak reference means the presenter does not keep the screen alive. Every use must re-read
     * it and check for null.
     */
    private WeakReference<IBookingDetailsView> viewRef;

    public BookingDetailsPresenterImpl(IBookingDetailsView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void loadDetails() {
        final IBookingDetailsView view = viewRef.get();
        if (view != null) {
            final Booking booking = view.getBooking();

            // Only food bookings are filled in; for any other booking the view receives no calls.
            if (booking != null && view.getBooking().isGrabFood()) {
                view.showFoodOrder();

                view.setRemarks(booking.getRemarks());

                // Gson returns null for a null JSON string, and the whole block below is then
                // skipped.
                final DeliveryData deliveryData = new Gson().fromJson(booking.getDeliveryData(), DeliveryData.class);

                if (deliveryData != null) {
                    // Each manifest entry becomes one dish, in manifest order.
                    List<Dish> dishes = new ArrayList<>();
                    for (Manifest m : deliveryData.getManifest()) {
                        dishes.add(m.createDish());
                    }
                    view.setDishes(dishes);

                    // A null or empty subtotal string is shown as a formatted 0 instead of being
                    // parsed.
                    view.setSubTotal(CurrencyUtils.formatFloat((deliveryData.getSubTotal() != null && deliveryData.getSubTotal().length() != 0) ?
                            Float.parseFloat(deliveryData.getSubTotal()) : 0f));

                    // A missing fare becomes 0, and 0 is what the total logic below treats as "no
                    // fare".
                    final int lowerFare = (booking.getLowerFare() == null) ?
                            0 : booking.getLowerFare();
                    final int upperFare = (booking.getUpperFare() == null) ?
                            0 : booking.getUpperFare();
                    view.setFare(SupportUtils.getFareText(booking));

                    // The tax is computed from the integer amount from parseAmount, not from the
                    // float shown as the subtotal.
                    final int subTotal = (deliveryData.getSubTotal() != null && deliveryData.getSubTotal().length() != 0) ?
                            CurrencyUtils.parseAmount(deliveryData.getSubTotal()) : 0;
                    final float taxRate = (deliveryData.getTax() != null && deliveryData.getTax().length() != 0) ?
                            Float.parseFloat(deliveryData.getTax()) : 0f;
                    // The tax is rounded to a whole unit. For example, a subtotal of 1000 at a tax
                    // rate of 0.07 gives 70.
                    final int tax = Math.round(subTotal * taxRate);
                    view.setTax(CurrencyUtils.formatFloat(tax));
                    final String total;
                    // A fare is added only when both bounds are non-zero; if either is 0, the
                    // total is just subtotal plus tax. Equal bounds give a single amount, and
                    // different bounds give a range. For example, subtotal 1000, tax 70, fares 200
                    // and 300 give the symbol, then "1270 - 1370".
                    if (lowerFare != 0 && upperFare != 0) {
                        if (lowerFare == upperFare) {
                            final float t = subTotal + tax + lowerFare;
                            total = booking.getCurrencySymbol() + " " + CurrencyUtils.formatFloat(t);
                        } else {
                            final int lowerTotal = lowerFare + subTotal + tax;
                            final int upperTotal = subTotal + tax + upperFare;
                            total = booking.getCurrencySymbol() + " " + CurrencyUtils.formatWholeNumber(lowerTotal) +
                                    " - " + CurrencyUtils.formatWholeNumber(upperTotal);
                        }
                    } else {
                        final int t = subTotal + tax;
                        total = booking.getCurrencySymbol() + " " + CurrencyUtils.formatFloat(t);
                    }
                    view.setTotal(String.valueOf(total));

                    view.setRestaurantName(deliveryData.getRestaurantName());
                    // The drop-off of a food booking must be non-null here, since its address is
                    // read directly.
                    view.setDropOffAddress(booking.getDropOff().getAddress());
                    view.setLocationDetail(deliveryData.getLocationDetail());
                }
            }
        }
    }
}
