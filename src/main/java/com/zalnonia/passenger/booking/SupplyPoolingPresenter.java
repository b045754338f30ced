/*
 * Decides whether supply pooling should be offered for the booking being built and keeps the
 * pooling view in step with that decision. State is shared through BookingBundleUtil, which holds
 * the booking, the selected and available taxi types, the favorite flag and the cached
 * SupplyPoolingResponse; the presenter reads all of these and writes the cached response.
 * loadSupplyPooling checks eligibility, clears the cache once if a reset was requested, and
 * fetches a response. handleResponse stores it only when pooling is really enabled, then runs the
 * first-time prompt and refreshes the view. Both of those steps go through shouldShowPooling,
 * which reads the cache, so the cache must be written first.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHttpError;
import com.zalnonia.passenger.wallet.CashlessManager;

import io.reactivex.functions.Consumer;

public class SupplyPoolingPresenter {
    private static final String TAG = SupplyPoolingPresenter.class.getSimpleName();
    private final ISupplyPoolingView view;
    private final PreferenceUtils preferenceUtils;
    private final CashlessManager cashlessManager;
    private final IRxBinder rxBinder;
    private final ClientRepository clientRepository;
    private final PassengerStorage passengerStorage;
    /**
     * One-shot flag set through setNeedsReset and cleared by the next eligible loadSupplyPooling
     * call.
     */
    private boolean needsReset = false;

    private BookingBundleUtil bookingBundle;

    public SupplyPoolingPresenter(ISupplyPoolingView supplyPoolingView, PreferenceUtils prefUtils, CashlessManager cashlessManager,
                                  ClientRepository clientRepository, PassengerStorage passengerStorage,
                                  IRxBinder rxBinder, BookingBundleUtil bookingBundle) {
        this.preferenceUtils = prefUtils;
        this.view = supplyPoolingView;
        this.cashlessManager = cashlessManager;
        this.clientRepository = clientRepository;
        this.passengerStorage = passengerStorage;
        this.rxBinder = rxBinder;
        this.bookingBundle = bookingBundle;
    }

    private Booking getBooking() {
        return bookingBundle.getBooking();
    }

    private TaxiType getTaxiType() {
        return bookingBundle.getSelectedTaxiType();
    }

    /**
     * Returns without touching the cache or the view when the booking is not eligible, so any
     * earlier response stays cached.
     */
    public void loadSupplyPooling() {
        if (!isPoolingEligible(getTaxiType())) {
            return;
        }
        // clear the stored response once after a reset was requested
        if (needsReset) {
            needsReset = false;
            storeSupplyPoolingResponse(null);
            // Updating right after clearing means shouldShowPooling sees a null response, so the
            // view is disabled or hidden until the new response arrives.
            updatePoolingView(true);
        }

        // The request runs asynchronously and is tied to the view's lifecycle through the binder.
        clientRepository.requestSupplyPooling(getBooking())
                .compose(rxBinder.<SupplyPoolingResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<SupplyPoolingResponse>() {
                    @Override
                    public void accept(SupplyPoolingResponse response) throws Exception {
                        handleResponse(response);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception throwable) throws Exception {
                        // Only a DefaultHttpError clears the cache. Other errors leave the
                        // previous response in place.
                        if (throwable instanceof DefaultHttpError) {
                            storeSupplyPoolingResponse(null);
                            Logger.warn(TAG, "Supply Pooling " + throwable.getMessage());
                        }
                    }
                });
    }

    private void handleResponse(SupplyPoolingResponse response) {
        // All three conditions must hold. For example, isEnabled true with an empty pooled-types
        // list stores null.
        boolean supplyPoolingEnabled = response.getPooledTypes() != null && response.getPooledTypes().size() > 0 && response.isEnabled();
        // Storing comes first because handlePoolingPrompt and updatePoolingView both read the
        // cached response.
        this.storeSupplyPoolingResponse(supplyPoolingEnabled ? response : null);
        handlePoolingPrompt();
        updatePoolingView(true);
    }

    private boolean isPoolingEligible(TaxiType taxiType) {
        Booking booking = getBooking();
        // Needs both pickup and drop-off, rejects a selected type with the hitch flag, and then
        // defers to isPoolingAllowed.
        return booking.getPickUp() != null && booking.getDropOff() != null
                && !(taxiType != null && taxiType.isGrabHitch())
                && isPoolingAllowed();

    }

    /**
     * Returns false for a selected hitch type, for any fixed-fare type in the bundle's list, or
     * when the session or feature flag is missing.
     */
    boolean isPoolingAllowed() {
        TaxiType bookingTaxiType = getTaxiType();
        if (bookingTaxiType != null && bookingTaxiType.isGrabHitch()) {
            return false;
        }

        for (TaxiType taxiType : bookingBundle.getTaxiTypes()) {
            if (taxiType.isFixedFare()) {
                // pooling is not allowed when any service has a fixed fare
                return false;
            }
        }

        PassengerFeatureResponse featureResponse = preferenceUtils.getPassengerFeatureResponse();
        // A missing feature response counts as pooling disabled.
        boolean isSupplyEnabled = featureResponse != null && featureResponse.isSupplyPooling();

        // Also returns false once the view reports pooling already selected. Example: with a
        // session, the feature on and nothing selected, the result is true.
        if (!(passengerStorage.hasSessionId() && isSupplyEnabled) || view.isPoolingSelected()) {
            return false;
        }

        return true;
    }

    /**
     * Updates the pooling state in the view, or hides the prompt when pooling is not allowed.
     */
    public void updatePoolingView(boolean isFareAvailable) {
        // When isFareAvailable is false the prompt is hidden whatever the other checks say.
        if (isFareAvailable && isPoolingAllowed()) {
            view.setPoolingEnabled(shouldShowPooling());
        } else {
            view.hidePoolingPrompt();
        }
    }

    /**
     * Shall pooling be shown
     */
    boolean shouldShowPooling() {
        // A null or disabled cached response ends the check early. Otherwise eligibility is
        // checked again, and advance, promo and reward bookings are excluded.
        SupplyPoolingResponse poolingResponse = bookingBundle.getSupplyPoolingResponse();
        if (poolingResponse == null || poolingResponse.isEnabled() == false) {
            return false;
        }
        Booking booking = getBooking();
        if (!isPoolingEligible(getTaxiType()) || booking.isAdvanceBooking() || booking.isPromo() || booking.hasReward()) {
            return false;
        }
        return true;
    }

    public void handlePoolingPrompt() {
        // The details are shown at most once, because the preference flag is cleared after
        // showing, and never for a booking started from a favorite.
        if (shouldShowPooling() && preferenceUtils.isFirstTimeShowIlif() && !bookingBundle.isBookingFromFavorite()) {
            view.showPoolingDetails();
            preferenceUtils.setFirstTimeShowIlif(false);
            AnalyticsManager.getInstance().trackPoolingPromptShown();
        } else {
            // The favorite flag is cleared whenever the prompt is not shown, so it affects only
            // one prompt decision.
            bookingBundle.setBookingFromFavorite(false);
        }
    }


    void setNeedsReset(boolean needsReset) {
        this.needsReset = needsReset;
    }

    void storeSupplyPoolingResponse(SupplyPoolingResponse supplyPoolingResponse) {
        // The response is written into the shared bundle, so everything else holding the same
        // bundle sees it.
        bookingBundle.setSupplyPoolingResponse(supplyPoolingResponse);
    }

    SupplyPoolingResponse getSupplyPoolingResponse() {
        return bookingBundle.getSupplyPoolingResponse();
    }
}
