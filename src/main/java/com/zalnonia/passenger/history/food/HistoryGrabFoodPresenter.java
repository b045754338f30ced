/*
 * Loads GrabFood booking history for the view once the repository reports its history download as
 * ready, and saves bookings through the booking DAO. Both chains go through RxPresenter
 * transformers built on the IRxBinder given to the constructor. History results reach the view on
 * the Android main thread: a non-empty list goes to showBookings, while no data or an error goes
 * to showEmpty.
 */
package com.zalnonia.passenger.history.food;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.PassengerRepository;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HistoryGrabFoodPresenter
        extends RxPresenter
        implements HistoryGrabFoodContract.Presenter {

    private PassengerRepository repository;
    private HistoryGrabFoodContract.View view;
    private IBookingDao bookingDao;

    public HistoryGrabFoodPresenter(IRxBinder binder, HistoryGrabFoodContract.View view
            , PassengerRepository repository, IBookingDao bookingDao) {
        super(binder);
        this.view =  view;
        this.repository = repository;
        this.bookingDao = bookingDao;
    }

    @Override
    public void loadHistory(final int historyCount) {
        repository.getHistoryDownloadStatus()
                .compose(this.<Boolean>asyncCallWithinLifecycle())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isReady) throws Exception {
                        return isReady;
                    }
                })
                .observeOn(Schedulers.io()) // Threading for fetching the bookings
                .flatMap(new Function<Boolean, Maybe<List<Booking>>>() {
                    @Override
                    public Maybe<List<Booking>> apply(Boolean aBoolean) throws Exception {
                        // toMaybe turns the history result into a Maybe so it can be chained from
                        // the filtered status.
                        return repository.getBookingHistory(historyCount).toMaybe();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // Threading for result
                .subscribe(new Consumer<List<Booking>>() {
                    @Override
                    public void accept(List<Booking> bookings) throws Exception {
                        if(view != null) {
                            // A null or empty list counts as no history: an empty list goes to
                            // showEmpty, a one-element list to showBookings.
                            if (bookings != null && bookings.size() > 0) {
                                view.showBookings(bookings);
                            } else {
                                view.showEmpty();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any failure in the status check or in the fetch also ends in showEmpty.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showEmpty();
                        }
                    }
                });


    }

    @Override
    public void saveBooking(Booking booking) {
        // The saved flag is ignored; only errors are reported, through RxUtils.errorConsumer().
        bookingDao
                .saveBooking(booking)
                .compose(this.<Boolean>asyncCall())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) throws Exception {
                    }
                }, RxUtils.errorConsumer());
    }
}
