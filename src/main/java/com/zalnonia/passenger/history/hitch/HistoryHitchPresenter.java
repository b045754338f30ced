/*
 * Fetches the passenger's hitch bookings from the booking repository, filters them by status, and
 * hands the result, or an error message chosen from the failure, to the view. Results are moved to
 * the Android main thread before the base presenter's asyncCallWithinLifecycle transformer is
 * applied, and then the map step filters them before the subscriber passes them on.
 */
package com.zalnonia.passenger.history.hitch;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.v3.GrabHitchErrorHelper;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class HistoryHitchPresenter extends RxPresenter implements HistoryHitchContract.Presenter {

    /**
     * Kept for the presenter's lifetime; both callbacks check it for null before use.
     */
    private HistoryHitchContract.View view;

    private GrabHitchBookingRepository bookingRepository;

    private GrabHitchCacheRepository cacheRepository;

    public HistoryHitchPresenter(
            IRxBinder rxBinder,
            HistoryHitchContract.View view,
            GrabHitchBookingRepository grabHitchBookingRepository,
            GrabHitchCacheRepository grabHitchCacheRepository) {

        super(rxBinder);

        this.view = view;
        this.bookingRepository = grabHitchBookingRepository;
        this.cacheRepository = grabHitchCacheRepository;
    }

    @Override
    public void loadBookings() {

        int page = 500;

        // The taxi type id is read from the cache repository on every call, so a change there
        // applies to the next load; the other arguments are fixed.
        bookingRepository.getBookings(cacheRepository.getTaxiTypeId(), "passenger", true, page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ArrayList<HitchBooking>>asyncCallWithinLifecycle())
                .map(new Function<ArrayList<HitchBooking>, ArrayList<HitchBooking>>() {

                    @Override
                    public ArrayList<HitchBooking> apply(ArrayList<HitchBooking> bookings) throws Exception {

                        //Keep only cancelled, finished and unallocated bookings
                        ArrayList<HitchBooking> filteredBookings = new ArrayList<>();

                        // Null or empty input gives an empty list instead of an error, so the view
                        // ends up showing its empty state.
                        if (null != bookings && bookings.size() > 0) {

                            for (int i = 0, count = bookings.size(); i < count; i++) {

                                HitchBooking booking = bookings.get(i);

                                // Null entries are skipped and order is kept; for example,
                                // [COMPLETED, null, WAITING, CANCELLED_DRIVER] becomes [COMPLETED,
                                // CANCELLED_DRIVER].
                                if (null != booking) {

                                    // Statuses that aren't listed, such as WAITING, PICKING_UP and
                                    // DROPPING_OFF, fall to default and are dropped.
                                    switch (booking.getBookingStatus()) {

                                        case CANCELLED_OPERATOR:
                                        case CANCELLED_DRIVER:
                                        case CANCELLED_PASSENGER:
                                        case COMPLETED:
                                        case PAYING:
                                        case UNALLOCATED:
                                            filteredBookings.add(booking);
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }
                        }

                        return filteredBookings;
                    }
                })
                .subscribe(new Consumer<ArrayList<HitchBooking>>() {

                    @Override
                    public void accept(ArrayList<HitchBooking> bookings) throws Exception {

                        // If view is null, the list is discarded and no callback runs.
                        if(null != view) {

                            view.showBookings(bookings);
                        }
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if(null != view) {

                            // Checked in order: a banned account takes priority over a kicked one,
                            // and any other failure gets the generic booking error.
                            if (GrabHitchErrorHelper.isBanned(throwable)) {
                                view.showError(R.string.disabled_account);

                            } else if (GrabHitchErrorHelper.isKicked(throwable)) {
                                view.showError(R.string.disabled_account_soft);

                            } else {
                                view.showError(R.string.grab_hitch_passenger_booking_unknown_error);
                            }
                        }
                    }
                });
    }
}
