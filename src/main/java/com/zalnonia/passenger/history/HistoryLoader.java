/*
 * Loads, in the background, one list of bookings chosen by a type code, reading it synchronously
 * from the booking DAO. It watches the booking content URI and its descendants through a content
 * observer, which the base AbstractObservingLoader adds and removes via the two hooks here. Lists
 * it hands out are released by clearing them.
 */
package com.zalnonia.passenger.history;

import android.content.Context;
import android.database.ContentObserver;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.model.Booking;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.utils.loader.AbstractObservingLoader;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HistoryLoader extends AbstractObservingLoader {

    /**
     * Type codes passed to create; any other value gives an empty list.
     */
    public static final int TYPE_RIDES = 0;
    public static final int TYPE_FAVORITES = 1;
    public static final int TYPE_ADVANCE = 2;
    public static final int TYPE_DELIVERIES = 3;

    @Inject
    IBookingDao bookingDao;

    /**
     * Set once in the constructor and read on each load.
     */
    int loaderType;

    @Override
    public Object loadInBackground() {
        return queryBookings();
    }

    @Override
    protected void releaseResources(Object data) {
        // The data is cast to List<Booking>, which is what loadInBackground returns.
        releaseBookings((List<Booking>) data);
    }

    public static HistoryLoader create(Context context, int type) {
        return new HistoryLoader(context, type);
    }

    public HistoryLoader(Context context, int type) {
        super(context);
        // Injection runs in the constructor so bookingDao is set before any background load;
        // subclasses can override injectDependencies to supply it another way.
        injectDependencies(context);
        loaderType = type;
    }

    protected void injectDependencies(Context context) {
        PassengerApplication.from(context).getComponent().getBookingLoaderComponent().inject(this);
    }

    @Override
    protected void registerObserver(ContentObserver observer) {
        // true also watches descendant URIs, so a change to any booking URI under the provider's
        // base URI notifies the loader.
        getContext().getContentResolver().registerContentObserver(BookingContentProvider.getContentUri(), true,
                observer);
    }

    @Override
    protected void unregisterObserver(ContentObserver observer) {
        getContext().getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Queries the bookings for this loader's type.
     */
    public List<Booking> queryBookings() {

        List<Booking> bookings = null;

        // blockingGet waits for each query, so this method must run off the main thread, as
        // loadInBackground does.
        switch (loaderType) {
        case TYPE_RIDES:
            // Active bookings come first, then finished ones. addAll changes the first query's
            // list, so that list must be mutable.
            bookings = bookingDao.getActiveBookings().blockingGet();
            bookings.addAll(bookingDao.getNonDeliveryBookings().blockingGet());

            break;
        case TYPE_FAVORITES:
            bookings = bookingDao.getFavoriteBookings().blockingGet();

            break;
        case TYPE_ADVANCE:
            bookings = bookingDao.getUpcomingAdvanceBookings().blockingGet();

            break;
        case TYPE_DELIVERIES:
            // Active delivery bookings come first, then finished ones, appended to the first
            // query's list.
            bookings = bookingDao.getActiveDeliveryBookings().blockingGet();
            bookings.addAll(bookingDao.getDeliveryBookings().blockingGet());
            break;
        default:
            // An unknown type returns an empty list rather than null.
            bookings = Collections.emptyList();
            break;
        }

        return bookings;

    }

    protected void releaseBookings(List<Booking> bookings) {
        // Null is skipped; otherwise the list is emptied in place, which also empties it for
        // anyone still holding it.
        if (bookings != null)
            bookings.clear();

    }
}
