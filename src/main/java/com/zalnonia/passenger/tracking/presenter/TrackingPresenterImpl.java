/*
 * Drives a tracking view from the booking it hands back, covering driver state changes, panel
 * progress, food-order details and estimated delivery time. The presenter holds the view only
 * through a WeakReference, and each method gets the booking from view.showLoading(). A method does
 * nothing if the view has been collected or no booking is returned. Food delivery data arrives as
 * a JSON string on the booking and is parsed on every call, so nothing is cached between calls.
 */
package com.zalnonia.passenger.tracking.presenter;

import com.google.gson.Gson;
import com.solrazo.geopip4j.utils.GsonUtils;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.DriverStateEnum;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.zalnonia.passenger.grabfood.utils.GfCommon;
import com.zalnonia.passenger.tracking.view.ITrackingView;
import com.zalnonia.passenger.utils.SupportUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TrackingPresenterImpl implements ITrackingPresenter {

    public static final String TAG = TrackingPresenterImpl.class.getSimpleName();
    /**
     * Weak so the presenter does not keep the view alive; every method reads it again and checks
     * it for null.
     */
    private WeakReference<ITrackingView> viewRef;

    public TrackingPresenterImpl(ITrackingView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void updateGrabFood() {
        ITrackingView view = viewRef.get();
        if (view != null) {
            Booking booking = view.showLoading();
            if (booking != null) {
                view.setLoading(booking.isGrabFood());
                if (booking.isGrabFood()) {
                    view.showCompleted();
                    view.hideMap();
                    view.clearViews();
                    // Gson returns null for a null JSON string, which the check below turns into
                    // showing the dishes and prices not at all.
                    DeliveryData deliveryData = new Gson().fromJson(booking.getDeliveryData(), DeliveryData.class);
                    if (deliveryData != null) {
                        List<Dish> dishList = new ArrayList<>();
                        // Each manifest entry becomes one Dish in manifest order; getManifest()
                        // must not return null here.
                        for (Manifest manifest : deliveryData.getManifest()) {
                            dishList.add(manifest.createDish());
                        }
                        view.showDishes(dishList);
                        // A null or empty subtotal counts as 0; other text that is not numeric throws.
                        view.showDriverName(CurrencyUtils.formatFloat((deliveryData.getSubTotal() != null && deliveryData.getSubTotal().length() != 0) ?
                                Float.parseFloat(deliveryData.getSubTotal()) : 0f));
                        int subtotal = GfCommon.getSubTotalAmount(deliveryData);
                        // The tax value from GfCommon is multiplied by the subtotal and rounded to
                        // an int; for example 0.1 times a subtotal of 250 gives 25.
                        int tax = Math.round(GfCommon.getTaxAmount(deliveryData) * subtotal);
                        view.showMessage(SupportUtils.getFareText(booking));
                        view.showTitle(CurrencyUtils.formatFloat(tax));
                        // The fare range is formatted from the booking, the subtotal and the
                        // rounded tax computed above.
                        view.showPlate(GfCommon.formatFareRange(booking, subtotal, tax));
                        view.showSubtitle(deliveryData.getRestaurantName());
                        view.showPrice(booking.getDropOff().getAddress());
                        view.showEta(deliveryData.getLocationDetail());
                    }
                }
            }
        }
    }

    @Override
    public void onDriverStateChanged(DriverStateEnum dse) {
        ITrackingView view = viewRef.get();
        if (view != null) {
            Booking booking = view.showLoading();
            if (booking != null) {
                // Several states share one branch: both spellings of advance-awarded, awarded and
                // picking-up all show the rating and the button. A state with no case here leaves
                // the view as it is.
                switch (dse) {
                    case ADVANCE_AWARDED:
                    case ADVANCEAWARDED:
                    case AWARDED:
                    case PICKING_UP:
                        view.showRating();
                        view.setButtonVisible(true);
                        break;
                    case DROPPING_OFF:
                        view.showDriverArrived();
                        view.setButtonVisible(false);
                        break;
                    // Completed and the three cancel states all hide the button, but only
                    // completion hides the driver info.
                    case COMPLETED: {
                        view.hideDriverInfo();
                        view.setButtonVisible(false);
                    }
                    break;
                    case CANCELLED_ACK:
                    case DRIVER_ABORT:
                    case PASSENGER_NO_SHOW: {
                        view.showCancelled();
                        view.setButtonVisible(false);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void togglePanel() {
        ITrackingView view = viewRef.get();
        if (view != null) {
            Booking booking = view.showLoading();
            if (booking != null) {
                if (view.isCancellable()) {
                    view.showProgress();
                } else {
                    view.hideProgress();
                }
            }
        }
    }

    @Override
    public void showEstimatedDeliveryTime() {
        ITrackingView view = viewRef.get();
        if (view != null) {
            Booking booking = view.showLoading();
            if (booking != null && booking.isGrabFood()) {
                // Uses the shared GsonUtils instance; a null JSON string again gives null and
                // skips the update.
                DeliveryData deliveryData = GsonUtils.getInstance().fromJson(booking.getDeliveryData(), DeliveryData.class);
                if (deliveryData != null) {
                    view.showStatus(deliveryData.getEstimatedDeliveryTime());
                }
            }
        }
    }
}
