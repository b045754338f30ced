/*
 * Receives Otto bus events for the booking screen and writes their results into the shared
 * BookingBundleUtil before updating IHomeView and IHomePresenter. Taxi-type responses store the
 * list and recompute food availability in PassengerStorage. Fare estimates store the surge type,
 * currency and fee, then show banners, notices and the estimate. A promo response is only acted on
 * while a deeplink promo code is pending. Cancellation tiers and wallet info are handed to the
 * presenter. The methods run only for an instance registered on the bus.
 */
package com.zalnonia.passenger.booking.eventListener;

import android.location.Location;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.rest.model.rewards.RewardsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.utils.ToastWidget;
import com.squareup.otto.Subscribe;

import java.util.List;

public final class BookingActivityEventListener {

    private static final String TAG = BookingActivityEventListener.class.getSimpleName();

    private final SupplyPoolingPresenter supplyPoolingPresenter;
    private final IResourcesProvider resourcesProvider;
    private IHomePresenter homePresenter;
    private final IHomeView homeView;
    /**
     * This is the shared state holder for the booking. The private getters and setters below only
     * forward to it, so other holders of the same bundle see every write.
     */
    private BookingBundleUtil bookingBundle;
    private ToastWidget toastWidget;
    private PreferenceUtils preferenceUtils;

    public BookingActivityEventListener(SupplyPoolingPresenter supplyPoolingPresenter,
                                        IHomePresenter homePresenter,
                                        IHomeView homeView,
                                        IResourcesProvider resourcesProvider,
                                        BookingBundleUtil bookingBundle,
                                        ToastWidget toastWidget,
                                        PreferenceUtils preferenceUtils) {
        this.homePresenter = homePresenter;
        this.supplyPoolingPresenter = supplyPoolingPresenter;
        this.homeView = homeView;
        this.resourcesProvider = resourcesProvider;
        this.bookingBundle = bookingBundle;
        this.toastWidget = toastWidget;
        this.preferenceUtils = preferenceUtils;
    }

    private Booking getBooking() {
        return bookingBundle.getBooking();
    }

    private TaxiType getTaxiType() {
        return bookingBundle.getSelectedTaxiType();
    }

    private void setTaxiTypes(final List<TaxiType> taxiTypes) {
        bookingBundle.setTaxiTypes(taxiTypes);
    }

    private List<TaxiType> getTaxiTypes() {
        return bookingBundle.getTaxiTypes();
    }

    /**
     * The surge type stored here is read back when choosing the banner in getEstimatedFare.
     */
    private void setSurgeType(FareSurgeType fareNoticeType) {
        bookingBundle.setFareSurgeType(fareNoticeType);
    }

    private void setCurrencySymbol(String currencySymbol) {
        bookingBundle.setCurrencySymbol(currencySymbol);
    }

    private FareSurgeType getSurgeType() {
        return bookingBundle.getFareSurgeType();
    }

    private String getCurrencySymbol() {
        return bookingBundle.getCurrencySymbol();
    }

    /**
     * Stores the additional booking fee, which getAdditionalBookingFare reads back.
     */
    private void setAdditionalBookingFare(double fare) {
        bookingBundle.setAdditionalBookingFare(fare);
    }

    private double getAdditionalBookingFare() {
        return bookingBundle.getAdditionalBookingFare();
    }

    private void setHitchBookingFare(double fare) {
        bookingBundle.setHitchBookingFare(fare);
    }

    /* Promo Code methods */
    private CharSequence getPromoCode() {
        // A non-empty value marks a promo code waiting for its rewards response. It is reset to ""
        // once a response arrives.
        return bookingBundle.getDeeplinkPromoCode();
    }

    private void setPromoCode(String promoCode) {
        bookingBundle.setDeeplinkPromoCode(promoCode);
    }

    @Subscribe
    public void onTaxiTypeReponse(final TaxiTypeResponse taxiTypeResponse) {
        // Failed responses are ignored and leave the stored taxi types unchanged.
        if (taxiTypeResponse.isSuccess()) {
            setTaxiTypes(taxiTypeResponse.getTaxiTypeList());
            // Availability is reset to false first so it reflects only this list. Any food type in
            // the list turns it back on.
            PassengerStorage.getInstance().setGrabFoodAvailable(false);

            // The loop reads the list back from the bundle, so the response list must be non-null.
            for (final TaxiType taxiType : getTaxiTypes()) {
                if (taxiType.isGrabFood()) {
                    PassengerStorage.getInstance().setGrabFoodAvailable(true);
                }
                if (taxiType.isGrabCar()) {

                }
                if (taxiType.isGrabShare()) {
                    // The intro is requested once for each share type in the list, but only for
                    // new users.
                    if (preferenceUtils.isNewUser()) {
                        homeView.showGrabShareIntro();
                    }
                }
            }
            // The presenter refreshes before the view is given the list.
            homePresenter.refreshTaxiTypes();
            homeView.showTaxiTypes(getTaxiTypes());
        }
    }

    @Subscribe
    public void getEstimatedFare(final EstimatedFareResponse estimatedFareResponse) {
        final Booking booking = getBooking();
        // Estimates are handled only when the response succeeded and the booking has a drop-off.
        if (estimatedFareResponse.isSuccess() && booking.getDropOff() != null) {
            // This sets the hitch fare from the booking's own upper fare. It is overwritten
            // further down when the response carries an upper bound.
            bookingBundle.setHitchBookingFare(booking.getActualUpperFare().doubleValue());

            setSurgeType(estimatedFareResponse.fareNoticeType());
            setCurrencySymbol(booking.getCurrencySymbol());
            setAdditionalBookingFare(estimatedFareResponse.additionalBookingFee());

            final boolean shouldShowGrabHitchMessage = booking.isGrabShare();
            final boolean isFixedFare = booking.isFixedFare();

            // Share and fixed-fare bookings always get the BANNER type. Other bookings get the
            // surge type stored just above.
            homeView.showSurgeInfo(shouldShowGrabHitchMessage || isFixedFare ? FareSurgeType.BANNER : getSurgeType(), getCurrencySymbol(), getAdditionalBookingFare());

            // This stays null unless the booking is a share booking, in which case it holds the
            // comparison text.
            String fareNoticeEta = null;

            if (shouldShowGrabHitchMessage) {
                homeView.showNotice(resourcesProvider.getString(R.string.grabshare_payment_message));
                // The comparison amount uses the response's currency symbol, not the one just
                // stored from the booking.
                final String comparisonFare = resourcesProvider.getString(R.string.estimated_fare_template,
                        estimatedFareResponse.currencySymbol(),
                        CurrencyUtils.formatFloat(estimatedFareResponse.getComparisonFare()));
                fareNoticeEta = resourcesProvider.getString(R.string.grabshare_comparison_message, comparisonFare, estimatedFareResponse.getComparisonTaxiName());
            } else if (isFixedFare) {
                homeView.showNotice(resourcesProvider.getString(R.string.grab_message_fixed_fare));
            }

            homeView.showFareEstimate(estimatedFareResponse.lowerBound(), estimatedFareResponse.upperBound(),
                    estimatedFareResponse.fixedFare(), fareNoticeEta, estimatedFareResponse.getComparisonFare(),
                    estimatedFareResponse.expiryTime());

            if (estimatedFareResponse.upperBound() != null) {
                setHitchBookingFare(estimatedFareResponse.upperBound().doubleValue());
            }
            // The view is refreshed before the presenter shows the booking generally and then for
            // the selected taxi type.
            homeView.refreshView();
            homePresenter.showBooking(booking);
            homePresenter.showBookingForTaxiType(booking, getTaxiType());
        }
    }

    @Subscribe
    public void onLocationUpdated(final Location location) {
        // The map follows every location update that is posted.
        homeView.moveMapToLocation(location);
    }

    @Subscribe
    public void onSearchPromoLoaded(RewardsResponse promoCodeResponse) {
        // Responses arriving with no pending code are ignored. The code is cleared before the
        // result is checked, so each pending code is consumed by one response.
        if (!TextUtils.isEmpty(getPromoCode())) {
            setPromoCode("");
            if (promoCodeResponse.isSuccess()) {
                if (homePresenter.hasRewards(promoCodeResponse)) {
                    // Only the first reward in the response is applied.
                    UserReward promo = promoCodeResponse.getRewards().get(0);
                    homePresenter.applyReward(promo);
                } else {
                    // Both error toasts use standard_red and white. This one covers a successful
                    // lookup that has no usable reward.
                    toastWidget.showDefault(resourcesProvider.getString(R.string.promo_not_available),
                            resourcesProvider.color(R.color.standard_red),
                            resourcesProvider.color(R.color.white));
                }
            } else {
                toastWidget.showDefault(resourcesProvider.getString(R.string.invalid_code),
                        resourcesProvider.color(R.color.standard_red),
                        resourcesProvider.color(R.color.white));
            }
        }
    }

    @Subscribe
    public void onGetCancellationTiers(CancellationTierResponse cancellationTierResponse) {
        Booking booking = getBooking();

        // If the booking, presenter or response is null, the event is dropped.
        if (booking != null && homePresenter != null && cancellationTierResponse != null) {
            if (cancellationTierResponse.isSuccess()) {
                List<CancellationTierResponse.CancellationTier> cancellationTierList
                        = cancellationTierResponse.getCancellationTierList();
                // The tiers are stored before being shown for the booking's taxi type id.
                homePresenter.setCancellationTiers(cancellationTierList);
                homePresenter.showCancellationTiers(booking.getTaxiTypeId(), cancellationTierList);
            }
        }
    }

    @Subscribe
    public void onGetWalletInfoResponse(WalletInfoResponse walletInfoResponse) {
        // The current booking is passed as it is, even when it is null.
        homePresenter.handleWalletInfo(walletInfoResponse, getBooking());
    }

}
