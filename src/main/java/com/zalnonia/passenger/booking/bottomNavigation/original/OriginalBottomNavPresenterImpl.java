/*
 * Renders the trip fare on the booking screen's bottom bar and forwards the bar's button clicks.
 * setTripFare first calls updateFareMode, which syncs the booking's surge flag, picks the
 * TripFareWidget mode, sets the extras and may zoom the home map. It then shows a blank,
 * placeholder, single, range or reward fare on IOriginalBottomNavView. Booking and taxi type are
 * read fresh from IBookingManagement on each call, so the presenter keeps no booking state of its
 * own.
 */
package com.zalnonia.passenger.booking.bottomNavigation.original;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.TypefaceUtils;
import com.zalnonia.passenger.widget.TripFareWidget;

public final class OriginalBottomNavPresenterImpl implements IOriginalBottomNavPresenter {

    private final PreferenceUtils preferenceUtils;

    private final IOriginalBottomNavView bottomNavView;
    private final IHomeView homeView;
    private final IResourcesProvider resourcesProvider;
    private final IBookingManagement bookingManagement;
    private final Navigator navigator;

    public OriginalBottomNavPresenterImpl(IOriginalBottomNavView bottomNavView,
                                          IBookingManagement bookingManagement,
                                          IHomeView homeView,
                                          IResourcesProvider resourcesProvider,
                                          Navigator navigator,
                                          PreferenceUtils preferenceUtils) {
        this.bottomNavView = bottomNavView;
        this.bookingManagement = bookingManagement;
        this.homeView = homeView;
        this.resourcesProvider = resourcesProvider;
        this.navigator = navigator;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public boolean isGrabNowAvailable() {
        return false;
    }

    @Override
    public boolean setGrabNowEnabled(final boolean grabNowEnabled) {
        return false;
    }

    @Override
    public void setTripFare(final TripFareData tripFareData) {

        // This runs before the loading check, so mode, extras and zoom are updated even while the
        // fare is still loading.
        updateFareMode(tripFareData);

        final TaxiType currentTaxiType = tripFareData.getTaxiType();
        // A null taxi type counts as neither kind, so it takes the normal flat or range path
        // below.
        final boolean shouldShowGrabHitch = currentTaxiType != null && currentTaxiType.isGrabHitch();
        final boolean showDiscount = currentTaxiType != null && currentTaxiType.isGrabShare();

        // Loading clears the fare text and returns early, so no reward parts are sent either.
        if (tripFareData.isLoading()) {
            bottomNavView.setFare("");
            return;
        } else if (tripFareData.getLowerBound() == null || tripFareData.getUpperBound() == null) {
            // This branch handles a missing bound. With no drop-off, the wait-time button label is
            // shown. With a drop-off, only the currency and a dash are shown, e.g. a symbol "$"
            // gives "$ - ".
            if (tripFareData.getBooking().getDropOff() == null) {
                bottomNavView.setFare(resourcesProvider.getString(R.string.estimated_wait_time_btn));
            } else {
                final String fareString = tripFareData.getCurrencySymbol() + " - ";
                bottomNavView.setFare(new SpannableStringBuilder(fareString));
            }
        } else {
            final String currency = tripFareData.getCurrencySymbol();
            final boolean isFlatFare;
            // This defaults to the range template and is switched to the single-amount template
            // only for a flat fare.
            int templateResourceKey = R.string.estimated_fare_template_lower;

            // The fare is flat when both bounds count as the same according to
            // SupportUtils.isSameFare, or when the trip is marked fixed fare.
            if (SupportUtils.isSameFare(tripFareData.getLowerBound(), tripFareData.getUpperBound())
                    || tripFareData.isFixedFare()) {
                isFlatFare = true;
                templateResourceKey = R.string.estimated_fare_template;
            } else {
                isFlatFare = false;
            }

            final String fareString;
            // The prefix depends only on flatness, so a hitch fare with differing bounds keeps the
            // range prefix next to a single amount.
            final String fareStringPrefix = resourcesProvider.getString(isFlatFare ? R.string.fare_prefix : R.string.fare_range_prefix);
            // A hitch fare always shows just the upper bound with decimals. For example, bounds 10
            // and 12 show the range prefix followed by the template filled with 12.
            if (shouldShowGrabHitch) {
                final double fare = tripFareData.getUpperBound().doubleValue();
                fareString = resourcesProvider.getString(R.string.estimated_fare_template, currency, CurrencyUtils.formatFloat((float) fare));
            } else if (isFlatFare) {
                fareString = resourcesProvider.getString(templateResourceKey, currency,
                        CurrencyUtils.formatFloat(tripFareData.getUpperBound().floatValue()));
            } else {
                // A range fare rounds both bounds with formatWholeNumber, while the flat paths
                // keep decimals through formatFloat.
                fareString = resourcesProvider.getString(templateResourceKey, currency,
                        CurrencyUtils.formatWholeNumber(tripFareData.getLowerBound().floatValue()),
                        CurrencyUtils.formatWholeNumber(tripFareData.getUpperBound().floatValue()));
            }

            final String pickUpItemText = fareStringPrefix + " " + fareString;
            final SpannableString spannableString = new SpannableString(pickUpItemText);

            // Apply the custom typeface to the whole fare text
            spannableString.setSpan(TypefaceUtils.createTypefaceSpan((Context) resourcesProvider), 0,
                    pickUpItemText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Only the non-reward branch uses this builder, so the typeface span never reaches
            // setRewardFare.
            SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);

            // With a reward, the view gets prefix, currency, old and discounted amounts as
            // separate parts instead of the built text. If either discounted bound is null, the
            // built fare text is shown.
            final Float discountedLowerBound = tripFareData.getBooking().getFareDiscountedLowerBound();
            final Float discountedUpperBound = tripFareData.getBooking().getFareDiscountedUpperBound();
            if (tripFareData.getBooking().hasReward()
                    && discountedLowerBound != null && discountedUpperBound != null) {

                // For a flat fare the old amount is the lower bound alone. Otherwise it is "lower
                // - upper", both in whole numbers.
                final String oldRange = isFlatFare ?
                        CurrencyUtils.formatFloat(tripFareData.getLowerBound().floatValue()) :
                        CurrencyUtils.formatWholeNumber(tripFareData.getLowerBound().floatValue()) + " - "
                                + CurrencyUtils.formatWholeNumber(tripFareData.getUpperBound().floatValue());

                // A flat discounted amount likewise uses only the discounted lower bound.
                final String discountedRange = isFlatFare ?
                        CurrencyUtils.formatFloat(discountedLowerBound) :
                        CurrencyUtils.formatWholeNumber(discountedLowerBound) + " - " + CurrencyUtils.formatWholeNumber(discountedUpperBound);

                bottomNavView.setRewardFare(fareStringPrefix, currency, oldRange, discountedRange);
            } else {
                bottomNavView.setFare(builder);
            }
        }
    }

    /**
     * The mode is chosen by the first match, checked in this order. A share booking with a
     * destination gets FARE_NOTICE plus a notice message. A fixed-fare booking with a destination
     * gets NOTICE_FIXED_FARE under surge, otherwise FARE_NOTICE. While taxi types are loading the
     * mode is SURGE_AND_FARE. Anything else gets FARE.
     */
    private void updateFareMode(final TripFareData tripFareData) {
        TripFareWidget.Mode mode;

        // A null surge type is treated as no surge.
        FareSurgeType surgeType = bookingManagement.getBookingBundleUtil().getFareSurgeType();
        boolean hasSurge = surgeType != null && surgeType.isSurge();
        // A destination exists only when the booking has a non-empty drop-off.
        boolean hasDestination = tripFareData.getBooking() != null && !tripFareData.getBooking().isEmptyDropOff();

        // The booking's surge flag follows the surge state on every fare update.
        if (hasSurge) {
            bookingManagement.setSurge(true);
        } else {
            bookingManagement.setSurge(false);
        }

        if (tripFareData.getBooking().isGrabShare() && hasDestination) {
            boolean isPooling = preferenceUtils.isPoolingFlagEnabled();
            // The pooling preference only selects which notice text is shown. The mode is
            // FARE_NOTICE either way.
            final String highDemandString = resourcesProvider.getString(isPooling ? R.string.grabshare_fare_notice_pooling : R.string.grabshare_fare_notice);
            bottomNavView.setFareNoticeMessage(highDemandString);
            mode = TripFareWidget.Mode.FARE_NOTICE;
        } else if (tripFareData.getBooking().isFixedFare() && hasDestination) {
            if (hasSurge) {
                mode = TripFareWidget.Mode.NOTICE_FIXED_FARE;
            } else {
                mode = TripFareWidget.Mode.FARE_NOTICE;
            }
        } else if (bookingManagement.isTaxiTypeLoading()) {
            mode = TripFareWidget.Mode.SURGE_AND_FARE;
        } else {
            mode = TripFareWidget.Mode.FARE;
        }

        bottomNavView.setMode(mode);
        // The first flag shows the extras under surge or while a booking is in progress. The
        // second flag passes the zoom requirement through.
        bottomNavView.setExtrasVisible(hasSurge || bookingManagement.isBookingInProgress(), tripFareData.isZoomRequired());

        if (tripFareData.isZoomRequired()) {
            // The map zoom is forced to 1.0F only when the fare data asks for it. Otherwise the
            // zoom is left as it is.
            homeView.setMapZoom(1.0F);
        }

    }

    /**
     * The taxi type comes from booking management, not from the TripFareData passed to
     * setTripFare.
     */
    private TaxiType getTaxiType() {
        return bookingManagement.getTaxiType();
    }

    @Override
    public void onBookingClicked() {

        // The next-click event is tracked and flushed before branching, so it is sent even when
        // nothing else happens.
        AnalyticsManager.getInstance().trackNextClicked();
        AnalyticsManager.getInstance().flush();

        final TaxiType taxiType = getTaxiType();

        // A food taxi type with a pickup never reaches goToNextStep. Without a stored session id
        // the click does nothing further.
        if (taxiType != null && taxiType.isGrabFood() && getBooking().getPickUp() != null) {
            if (PassengerStorage.getInstance().hasSessionId()) {
                Booking booking = getBooking();
                navigator.openGrabFood(booking.getPickUp(), booking, taxiType);
            }
        } else {
            homeView.goToNextStep();
        }
    }

    public void onClosed() {
        // Clears the booking held by booking management when the bar is closed.
        bookingManagement.resetBooking();
    }

    /**
     * The pooling button offers the pooled ride for the current trip.
     */
    @Override
    public void onSupplyPoolingClicked() {
        bookingManagement.confirmPoolBooking();
    }

    @Override
    public void onGrabNowClicked() {
    }

    /**
     * The booking is looked up through the bundle on every call, so changes made elsewhere are
     * seen immediately.
     */
    private Booking getBooking() {
        return bookingManagement.getBookingBundleUtil().getBooking();
    }
}
