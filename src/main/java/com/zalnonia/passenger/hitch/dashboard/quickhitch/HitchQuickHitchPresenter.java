/*
 * Drives the quick hitch list screen. loadBookings reads the current location, asks the booking
 * repository for nearby bookings around it, and sends the result or failure back to the view
 * through onBookingsLoaded, onLoadError or showLocationError. Each of those three handlers stops
 * the refresh indicator and clears the in-flight flag. start picks which guide banner the view
 * shows. The async call is composed with the lifecycle helper from the base presenter, so it runs
 * within the binder passed to the constructor.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHitchError;
import com.zalnonia.passenger.utils.LocationNotFoundException;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class HitchQuickHitchPresenter extends RxPresenter implements HitchQuickHitchContract.Presenter {

    private HitchQuickHitchContract.View view;
    private HitchUserStorage userStorage;
    private GrabHitchCacheRepository cacheRepository;
    private GrabHitchBookingRepository bookingRepository;
    private SDKLocationProvider locationProvider;
    /**
     * True while a load is in flight; set by loadBookings and cleared only in the three result
     * handlers.
     */
    private boolean isRequesting;

    public HitchQuickHitchPresenter(HitchQuickHitchContract.View view,
                                    HitchUserStorage userStorage,
                                    GrabHitchCacheRepository cacheRepository,
                                    GrabHitchBookingRepository bookingRepository,
                                    SDKLocationProvider locationProvider,
                                    IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.userStorage = userStorage;
        this.cacheRepository = cacheRepository;
        this.bookingRepository = bookingRepository;
        this.locationProvider = locationProvider;
    }

    @Override
    public void loadBookings(final String bookingCode) {
        // Overlapping calls are dropped, even with a different booking code, until the current
        // request reaches a handler.
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        RxUtils.toOptional(locationProvider.getLocationSingle())
                .flatMap(new Function<Optional<Location>, SingleSource<HitchNearByBookingResponse>>() {
                    @Override
                    public SingleSource<HitchNearByBookingResponse> apply(
                            Optional<Location> locationOptional) throws Exception {
                        // An empty optional, a null location, or coordinates that fail the
                        // validity check all fall through to a LocationNotFoundException error.
                        if (locationOptional.isPresent()) {
                            Location location = locationOptional.get();
                            if (location != null && LatLngUtils.isValidLatLng(location.getLatitude(),
                                    location.getLongitude())) {
                                // The search uses the cached taxi type, the booking code as given,
                                // and a fixed 20 as the last argument.
                                return bookingRepository.getNearbyBookings(location.getLatitude(),
                                        location.getLongitude(), cacheRepository.getTaxiTypeId(),
                                        bookingCode, 20);
                            }
                        }
                        return Single.error(new LocationNotFoundException());
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchNearByBookingResponse>() {
                    @Override
                    public void accept(HitchNearByBookingResponse response) throws Exception {
                        onBookingsLoaded(bookingCode, response);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // Location failures get their own toast; every other error goes through
                        // the generic error path.
                        if (e instanceof LocationNotFoundException) {
                            showLocationError(bookingCode);
                        } else {
                            onLoadError(bookingCode, e);
                        }
                    }
                });
    }

    @Override
    public void start() {
        // Pending authorisation wins over the guide flag, so the pending tip shows even if the
        // guide was closed. The guide is hidden only when neither condition applies.
        if (HitchStorageUtils.isAuthPending()) {
            view.showPendingTip();
        } else if (!userStorage.isQuickHitchGuideClosed()) {
            view.showNormalTip();
        } else {
            view.hideGuide();
        }
    }

    void onBookingsLoaded(String bookingCode, HitchNearByBookingResponse response) {
        view.stopRefreshing();
        isRequesting = false;
        // The last argument is the negation of StringUtils.isBlank on the booking code that
        // started this load.
        view.showInviteBonus(response.getInviteDaxBonus());
        view.onLoadBookingsSuccess(response.getBookings(),
                bookingCode, !StringUtils.isBlank(bookingCode));
    }

    /**
     * Exactly one toast is shown. For authorisation errors, rejected, banned and kicked are
     * checked in that order. Anything else, including an authorisation error with none of the
     * three, falls through to the generic service message.
     */
    void onLoadError(String bookingCode, Exception e) {
        view.stopRefreshing();
        isRequesting = false;
        view.onLoadBookingsFailed(bookingCode);
        if (e instanceof DefaultHitchError && ((DefaultHitchError) e).isAuthorizationError()) {
            DefaultHitchError error = (DefaultHitchError) e;
            if (error.isRejected()) {
                view.showToast(R.string.hitch_authorization_profile_rejected);
                // Each specific toast returns early so the generic message below is not shown as
                // well.
                return;
            } else if (error.isBanned()) {
                view.showToast(R.string.hitch_authorization_profile_banned);
                return;
            } else if (error.isKicked()) {
                view.showToast(R.string.hitch_authorization_profile_kicked);
                return;
            }
        }

        view.showToast(R.string.hitch_error_message_api_service);
    }

    /**
     * Resets the same state as onLoadError but always shows the location failure message.
     */
    void showLocationError(String bookingCode) {
        view.stopRefreshing();
        isRequesting = false;
        view.onLoadBookingsFailed(bookingCode);
        view.showToast(R.string.hitch_location_failed_title);
    }
}
