/*
 * Loads booking history off the main thread and passes it to the view, and saves favorite changes
 * through the booking DAO. loadBookings waits for the repository's download status and continues
 * only when that status is true. It then fetches the history for the given app version and drops
 * bookings that the passenger cancelled without a driver. The remaining list is delivered on the
 * main thread. An empty result or any error shows the empty state.
 */
package com.zalnonia.passenger.history.booking;

import android.text.TextUtils;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.rest.PassengerRepository;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for HistoryFragment.
 */

public class HistoryPresenter extends RxPresenter implements HistoryContract.Presenter {

    private HistoryContract.View view;
    private PassengerRepository repository;
    private IBookingDao bookingDao;

    public HistoryPresenter(IRxBinder rxBinder,
                            HistoryContract.View view,
                            PassengerRepository historyRepository,
                            IBookingDao bookingDao) {
        super(rxBinder);
        this.view = view;
        this.repository = historyRepository;
        this.bookingDao = bookingDao;
    }

    @Override
    public void loadBookings(final int appVersion) {
        repository.getHistoryDownloadStatus()
                .compose(this.<Boolean>asyncCallWithinLifecycle())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean downloaded) throws Exception {
                        // A false status empties the chain; toList then emits an empty list, and
                        // the view shows the empty state.
                        return downloaded;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, MaybeSource<List<Booking>>>() {
                    @Override
                    public MaybeSource<List<Booking>> apply(Boolean aBoolean) throws Exception {
                        // The history call is turned into a Maybe so that it fits the filtered
                        // chain.
                        return repository.getBookingHistory(appVersion)
                                .toMaybe();
                    }
                })
                .flatMapObservable(new Function<List<Booking>, ObservableSource<Booking>>() {
                    @Override
                    public ObservableSource<Booking> apply(List<Booking> bookings) throws Exception {
                        // The list is split into single bookings so that each can be filtered, and
                        // toList gathers the survivors again.
                        return Observable.fromIterable(bookings);
                    }
                })
                .filter(new Predicate<Booking>() {
                    @Override
                    public boolean test(final Booking booking) throws Exception {
                        // A CANCELLED_PASSENGER booking with an empty driver id is dropped, while
                        // one with a driver id is kept; every other state passes.
                        boolean isNotCancelledOrNormal = booking.getState() != BookingStateEnum.CANCELLED_PASSENGER;
                        // use cancelled booking if driver ID is not blank
                        return isNotCancelledOrNormal || !TextUtils.isEmpty(booking.getDriverId());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Booking>>() {
                    @Override
                    public void accept(final List<Booking> bookings) throws Exception {
                        if (view != null) {
                            // A null or empty list is treated the same way, as the empty state.
                            if (bookings != null && bookings.size() > 0) {
                                view.showBookings(bookings);
                            } else {
                                view.showEmpty();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Any failure in the chain, including the history request, ends in the
                        // empty state and is not passed to the view.
                        if (view != null) {
                            view.showEmpty();
                        }
                    }
                });

    }

    @Override
    public void toggleFavorite(Booking booking) {
        // Saves the whole booking, whose favorite flag the row has already flipped. A successful
        // result is ignored, and failures go to RxUtils.errorConsumer.
        bookingDao.saveBooking(booking)
                .compose(this.<Boolean>asyncCall())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) throws Exception {
                    }
                }, RxUtils.errorConsumer());
    }
}
