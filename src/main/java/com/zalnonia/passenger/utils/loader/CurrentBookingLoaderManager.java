/*
 * Resolves the passenger's current booking by asking the rides API which ride is active, then
 * reading that ride from the local booking DAO. loadCurrentBooking builds the chain: a blank
 * session token fails at once, an empty API answer deletes one cached active booking, and the last
 * ride id selects the stored booking. API and token errors are replaced by a fallback taken from
 * local active, delivery or advance bookings, or else by a new booking in UNKNOWN state.
 * getCurrentBooking is the blocking form used by loadData, and observeCurrentBooking returns the
 * Single unsubscribed; this loader registers no content observer.
 */
package com.zalnonia.passenger.utils.loader;

import android.content.Context;
import android.database.ContentObserver;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.rest.v3.models.response.CurrentRidesResponse;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.PassengerApplication;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class CurrentBookingLoaderManager extends AbstractObservingLoader<Booking> {

    private static final String TAG = CurrentBookingLoaderManager.class.getSimpleName();

    /**
     * All three fields are set by inject(context) in the constructor, before any load can run.
     */
    @Inject IGrabRidesApi ridesApi;
    @Inject SessionRepository sessionRepository;
    @Inject IBookingDao bookingDao;

    private CurrentBookingLoaderManager(Context context) {
        super(context);
        inject(context);
    }

    private void inject(Context context) {
        PassengerApplication.from(context).getComponent().getBookingLoaderComponent().inject(this);
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static CurrentBookingLoaderManager create(Context context) {
        return new CurrentBookingLoaderManager(context);
    }

    /**
     * Blocks the calling thread until the chain finishes; an API or token error is logged and then
     * turned into the fallback booking.
     */
    public Booking getCurrentBooking() {
        return loadCurrentBooking()
            .onErrorReturn(new Function<Throwable, Booking>() {
                @Override
                public Booking apply(Throwable throwable) throws Exception {
                    Logger.logException(throwable);
                    return getFallbackBooking();
                }
            })
            .blockingGet();
    }

    /**
     * Nothing runs until a subscriber arrives, and errors become the fallback booking without
     * being logged.
     */
    public Single<Booking> observeCurrentBooking() {
        return loadCurrentBooking()
                .onErrorReturn(new Function<Throwable, Booking>() {
                    @Override public Booking apply(Throwable throwable) throws Exception {
                        return getFallbackBooking();
                    }
                });
    }

    /**
     * Never returns null: when no local booking is found, it returns a fresh Booking with state
     * UNKNOWN, so callers can branch on the state alone.
     */
    private Booking getFallbackBooking() {
        Booking booking = findLocalBooking();
        if (booking == null) {
            booking = new Booking();
            booking.setState(BookingStateEnum.UNKNOWN);
        }
        return booking;
    }

    private Single<Booking> loadCurrentBooking() {
        // Checking the token first avoids a network call without a session; the error raised here
        // is caught by the callers' onErrorReturn, so a blank token leads straight to the fallback
        // booking.
        return StringUtils.isBlank(sessionRepository.getToken())
                ? Single.error(new Exception("Session token not set"))
                : ridesApi.getCurrentRides()
                .map(new Function<CurrentRidesResponse, String>() {
                    @Override public String apply(CurrentRidesResponse currentRidesResponse)
                        throws Exception {
                        return lastRideOf(currentRidesResponse);
                    }

                    // An empty response means the server lists no active ride, so the cached
                    // active booking is treated as stale and removed before mapping. A null last
                    // ride becomes "" because an RxJava map step may not emit null.
                    public String lastRideOf(CurrentRidesResponse currentRidesResponse) {
                        if (currentRidesResponse.isEmpty()) {
                            removeStaleBooking();
                        }

                        String lastRide = currentRidesResponse.getLastRide();
                        return lastRide != null ? lastRide : "";
                    }
                })
                .map(new Function<String, Booking>() {
                    @Override public Booking apply(
                            String lastRideOfActiveRideOrNullIfNoActiveRides) throws Exception {
                        return bookingFor(lastRideOfActiveRideOrNullIfNoActiveRides);
                    }

                    // Example: the "" from an empty response falls back to the DAO's current
                    // booking. An id such as "abc" is looked up directly, and if that booking is
                    // UNALLOCATED or UNKNOWN, its state is raised to BROADCAST on the returned
                    // object because the server still lists the ride. No save call follows, so
                    // this step writes nothing back to the DAO.
                    public Booking bookingFor(String lastRideOfActiveRideOrNullIfNoActiveRides) {
                        Optional<Booking> bookingOptional;
                        if (lastRideOfActiveRideOrNullIfNoActiveRides == null
                                || lastRideOfActiveRideOrNullIfNoActiveRides.isEmpty()) {
                            bookingOptional = bookingDao.getCurrentBooking().blockingGet();
                        } else {
                            bookingOptional = bookingDao
                                    .getBookingById(lastRideOfActiveRideOrNullIfNoActiveRides).blockingGet();
                            if (bookingOptional.isPresent() &&
                                    (bookingOptional.get().getState() == BookingStateEnum.UNALLOCATED
                                            || bookingOptional.get().getState() == BookingStateEnum.UNKNOWN)) {
                                bookingOptional.get().setState(BookingStateEnum.BROADCAST);
                            }
                        }

                        // When the DAO finds nothing, the caller gets this UNKNOWN booking rather
                        // than null.
                        Booking fallbackBooking = new Booking();
                        fallbackBooking.setState(BookingStateEnum.UNKNOWN);
                        return bookingOptional.or(fallbackBooking);
                    }
                });
    }

    private void removeStaleBooking() {
        // Only the first cached active booking is deleted, even if there are several.
        List<Booking> cache = this.bookingDao.getActiveBookings().blockingGet();
        // A null or empty cache leaves nothing to delete.
        if (cache != null && !cache.isEmpty()) {
            bookingDao.deleteBooking(cache.get(0).getBookingId());
        }
    }

    protected void onBookingLoaded(Booking result) {
        // Nothing to do
    }

    /**
     * Left empty, so this loader reloads only when asked, never on database changes.
     */
    @Override protected void registerObserver(ContentObserver observer) {
        // The current booking is not observed
    }

    @Override protected void unregisterObserver(ContentObserver observer) {
        // The current booking is not observed
    }

    @Override public Booking loadData() {
        return getCurrentBooking();
    }

    @Override protected void onDataLoaded(Booking data) {
        onBookingLoaded(data);
    }

    /**
     * Checks active, then active delivery, then upcoming advance bookings, and returns the first
     * entry of the first non-empty list. If all are empty it uses the DAO's current booking, or null.
     */
    private Booking findLocalBooking() {
        // Each list is read with a blocking call, and a later source is queried only when the
        // earlier result was null or empty.
        List<Booking> localBookings = bookingDao.getActiveBookings().blockingGet();

        if (localBookings == null || localBookings.isEmpty()) {
            localBookings = bookingDao.getActiveDeliveryBookings().blockingGet();
        }

        if (localBookings == null || localBookings.isEmpty()) {
            localBookings = bookingDao.getUpcomingAdvanceBookings().blockingGet();
        }

        if (localBookings != null && !localBookings.isEmpty()) {
            return !localBookings.isEmpty() ? localBookings.get(0) : null;
        } else {
            // A null result here is replaced by getFallbackBooking with an UNKNOWN booking.
            final Optional<Booking> bookingOptional = bookingDao.getCurrentBooking().blockingGet();

            return bookingOptional.isPresent() ? bookingOptional.get() : null;
        }
    }
}
