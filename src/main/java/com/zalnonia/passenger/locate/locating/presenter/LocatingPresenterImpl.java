/*
 * Sends a booking request through the repository and maps the result to view calls, and fills the
 * locating view from a booking. On success, createBooking trims stored points of interest to the
 * preference limit. It also writes the new id and BROADCAST state into the caller's Booking and
 * clears two deep-link preferences. Failures split by response flag into payment, fare mismatch,
 * ride policy and generic branches. Stream errors are logged and shown as a booking error with no
 * response.
 */
package com.zalnonia.passenger.locate.locating.presenter;

import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.locate.locating.view.ILocatingView;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;

import io.reactivex.functions.Consumer;

public class LocatingPresenterImpl extends RxPresenter implements ILocatingPresenter {

    private ILocatingView view;
    private PassengerRepository repository;
    private PreferenceUtils preferenceUtils;
    private RxPoiDao poiDao;

    public LocatingPresenterImpl(IRxBinder binder, ILocatingView view,
                                 PassengerRepository repository, PreferenceUtils preferenceUtils,
                                 RxPoiDao rxPoiDao) {
        super(binder);
        this.view = view;
        this.repository = repository;
        this.preferenceUtils = preferenceUtils;
        this.poiDao = rxPoiDao;
    }

    // Initiate createBooking API
    @Override
    public void createBooking(final Booking booking, boolean hasPaid, String refCode,
                              String code) {
        repository.createBooking(booking, hasPaid, refCode, code)
                .compose(this.<CreateBookingResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<CreateBookingResponse>() {
                    @Override
                    public void accept(CreateBookingResponse response) throws Exception {
                        // The flags are tested in this order, so a successful response never
                        // reaches the failure branches.
                        if (response.isSuccess()) {
                            Integer i = preferenceUtils.getRecentLimit();
                            // Caps the saved points of interest at the recent-list limit read from
                            // preferences.
                            poiDao.trimPois(i);
                            // Changes the Booking passed in, so after success the caller's own
                            // object carries the server id and the BROADCAST state.
                            booking.setBookingId(response.getBookingId());
                            booking.setState(BookingStateEnum.BROADCAST);
                            view.showDriverArriving();
                            // The deep-link values are cleared only on success; every failing
                            // branch leaves them in place.
                            preferenceUtils.setDeepLinkingSourceCampaign("");
                            preferenceUtils.setDeepLinkingSourceId("");
                            view.showRetryPrompt();
                        } else if (response.isPaymentFailed() || response
                                .isPaymentMethodUnsupported()) {
                            // Covers both a failed payment and an unsupported payment method;
                            // after the error is shown, the cashless state is refreshed.
                            view.showBookingError(response);
                            CashlessManager.getInstance().refreshCashlessState();
                            view.showTripStarted();
                        } else if (response.isFareMismatch()) {
                            view.showCancelled();
                        } else if (response.violateRidePolicy()) {
                            view.showNoDriver();
                        } else {
                            // Any response that matches none of the flags above ends up here.
                            view.showResponseError(response);
                        }
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        Logger.logCrash(e);
                        // Casting null to DefaultResponse selects the showBookingError overload
                        // that takes that type.
                        view.showBookingError((DefaultResponse) null);
                    }
                });
    }

    // Show details of booking
    @Override
    public void updateLocatingView(Booking booking, boolean hasCandidates, FareSurgeType type,
                                   String fareSurgeOvershotMessage, double multiPlier) {

        // A missing drop-off becomes an empty string, but a missing POI at index 1 of the multi
        // drop-off becomes null, so showDriverInfo receives these two cases differently.
        // getMultiDropOff() and getPickUp() are used without checks and must not be null.
        String mDropAddress = booking.getDropOff() != null ? booking.getDropOff().getAddress() : "";
        String mMultiDropAddress = booking.getMultiDropOff().getPoi(1) != null ? booking
                .getMultiDropOff().getPoi(1).getAddress() : null;
        view.showDriverInfo(booking.getPickUp().getAddress(), mDropAddress, mMultiDropAddress);
        // Progress visibility and button state both follow isCashlessSelected, so they always
        // match.
        view.setProgressVisible(booking.isCashlessSelected());
        view.setButtonEnabled(booking.isCashlessSelected());
        view.showTripEnded();

        // With candidates, cancel is enabled and an empty error is shown; without them, cancel is
        // disabled and the booking is shown.
        if (hasCandidates) {
            view.setCancelEnabled(true);
            view.showError("");
        } else {
            view.setCancelEnabled(false);
            view.showBooking(booking);
        }
    }
}
