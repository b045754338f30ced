/*
 * Requests a booking history download starting from the last stored update time, and routes page
 * selections to the matching analytics events.
 */
package com.zalnonia.passenger.history;

import com.solrazo.passenger.analytics.navigation.HistoryAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.PassengerRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HistoryActivityPresenter extends RxPresenter implements HistoryActivityContract.Presenter {

    private PassengerStorage storage;
    private PassengerRepository repository;

    public HistoryActivityPresenter(IRxBinder rxBinder, PassengerStorage storage,
                                    PassengerRepository repository) {
        super(rxBinder);
        this.storage = storage;
        this.repository = repository;
    }

    @Override
    public void loadHistory() {
        long lastUpdateTime = storage.getLastHistoryUpdateTime();
        Long time = null;
        // A stored 0 means no recorded update and is sent as null instead; for example, 0 becomes
        // null and 1500 stays 1500.
        if (lastUpdateTime != 0L) {
            time = lastUpdateTime;
        }
        // Errors go to RxUtils.errorConsumer() rather than the success consumer, so a failed
        // download never reaches onHistoryLoaded.
        repository.downloadHistory(time, null)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<List<Booking>>() {
                    @Override
                    public void accept(List<Booking> bookings) throws Exception {
                        onHistoryLoaded(bookings);
                    }

                    public void onHistoryLoaded(List<Booking> bookings) throws Exception {
                        // the downloaded bookings are not handled here
                    }
                }, RxUtils.errorConsumer());
    }

    @Override
    public void trackPageSelected(int position, boolean showHitchTab) {
        // Example: with showHitchTab false, position 1 falls through to trackOrder; with it true,
        // position 1 sends a timestamp and tracks hitch, and position 2 tracks orders.
        if (position == 0) {
            HistoryAnalytics.trackBooking();
        } else if (position == 1 && showHitchTab) {
            HistoryAnalytics.sendHistoryTimestamp(System.currentTimeMillis());
            HistoryAnalytics.trackGrabHitch();
        } else {
            HistoryAnalytics.trackOrder();
        }
    }

}
