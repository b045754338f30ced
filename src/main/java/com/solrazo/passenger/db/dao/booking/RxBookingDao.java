/*
 * Sits in front of BookingDAO and adds encryption through SecurityUtils. Bookings are encrypted on
 * the way in and decrypted on the way out, each time in three steps: booking fields, customer id,
 * then locations. Most reads, saveBooking and the clean-up counts are wrapped in
 * Single.fromCallable, so they run only when subscribed, on whatever scheduler the subscriber
 * chooses. insertBookings, updateBookingState and the boolean checks run at once on the caller's
 * thread. Reads decrypt the objects BookingDAO returns in place before handing them on.
 */
package com.solrazo.passenger.db.dao.booking;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.utils.BookingUtils;
import com.solrazo.passenger.utils.SecurityUtils;
import com.solrazo.passenger.utils.optional.Optional;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class RxBookingDao implements IBookingDao {

    /**
     * Injected storage and the encryption helper used on the read and write paths below.
     */
    private BookingDAO bookingDao;
    private SecurityUtils securityUtils;

    public RxBookingDao(BookingDAO bookingDAO, SecurityUtils securityUtils) {
        this.bookingDao = bookingDAO;
        this.securityUtils = securityUtils;
    }

    @Override
    public Single<Boolean> saveBooking(final Booking source) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Work on a copy so the caller's instance is not encrypted in place
                Booking temp = BookingUtils.copyBooking(source);
                // encryptBooking changes temp in place and returns it, so the encrypted copy is
                // what gets stored; the emitted Boolean is whatever insertItem reports.
                return bookingDao.insertItem(encryptBooking(temp));
            }
        });
    }

    @Override
    public int insertBookings(List<Booking> bookings) {
        // encryptBookings rewrites each element it is given, so it works on the list from
        // copyBookings rather than on the caller's list.
        List<Booking> temp = BookingUtils.copyBookings(bookings);
        return bookingDao.insertAll(encryptBookings(temp));
    }

    @Override
    public Single<Optional<Booking>> getBookingById(final String bookingId) {
        return Single.fromCallable(new Callable<Optional<Booking>>() {
            @Override
            public Optional<Booking> call() throws Exception {
                // Optional.fromNullable turns a null from decryptBooking into an empty Optional,
                // since fromCallable would turn a null return into an error.
                return Optional.fromNullable(decryptBooking(bookingDao
                        .getBookingById(bookingId)));
            }
        });
    }

    @Override
    public Single<List<Booking>> getNonDeliveryBookings() {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getNonDeliveryBookings());
            }
        });
    }

    @Override
    public Single<List<Booking>> getDeliveryBookings() {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getDeliveryBookings());
            }
        });
    }

    @Override
    public Single<List<Booking>> getUpcomingAdvanceBookings() {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getUpcomingAdvanceBookings());
            }
        });
    }

    @Override
    public Single<List<Booking>> getActiveBookings() {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getActiveBookings());
            }
        });
    }

    @Override
    public Single<List<Booking>> getActiveDeliveryBookings() {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getActiveDeliveryBookings());
            }
        });
    }

    @Override
    public Single<List<Booking>> getBookingsFrom(final long pickUpTime) {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getBookingsSince(pickUpTime));
            }
        });
    }

    @Override
    public Single<Optional<Booking>> getCurrentBooking() {
        return Single.fromCallable(new Callable<Optional<Booking>>() {
            @Override
            public Optional<Booking> call() throws Exception {
                // The latest stored booking is treated as the current one; a null from
                // decryptBooking gives an empty Optional.
                Booking latestBooking = bookingDao.getLatestBooking();
                return Optional.fromNullable(decryptBooking(latestBooking));
            }
        });
    }

    @Override
    public Single<List<Booking>> getFavoriteBookings() {
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                return decryptBookings(bookingDao.getFavoriteBookings());
            }
        });
    }

    @Override
    public Single<Integer> deleteBookingsBefore(final long timestamp) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Emits the count of deleted rows exactly as deleteBefore reports it.
                return bookingDao.deleteBefore(timestamp);
            }
        });
    }

    @Override
    public Single<Integer> completeStaleBookings(final long timestamp) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Emits the count that BookingDAO.completeStaleBookings returns for this
                // timestamp.
                return bookingDao.completeStaleBookings(timestamp);
            }
        });
    }

    @Override
    public void updateBookingState(String bookingId, BookingStateEnum state) {
        // Runs at once on the caller's thread. An unknown id leaves everything unchanged;
        // otherwise the row is read, its state set and written back through insertItem, with no
        // decrypt or encrypt step here.
        Booking booking = BookingDAO.getInstance().getBookingById(bookingId);
        if (booking != null) {
            booking.setState(state);
            BookingDAO.getInstance().insertItem(booking);
        }
    }

    @Override
    public boolean hasSingleActiveBooking() {
        return bookingDao.hasSingleActiveBooking();
    }

    @Override
    public boolean isActiveBookingListEmpty() {
        // Runs the active-bookings query on the caller's thread and only checks whether the result
        // is empty; nothing is decrypted.
        return BookingDAO.getInstance().getActiveBookings().isEmpty();
    }

    @Override
    public boolean isBookingActive(String bookingId) {
        Booking booking = BookingDAO.getInstance().getBookingById(bookingId);
        // An unknown id gives false, as does a booking that is completed.
        return booking != null && !booking.isCompleted();
    }

    @Override
    public boolean deleteBooking(String bookingId) {
        return bookingDao.deleteByKey(bookingId);
    }

    private Booking decryptBooking(Booking booking) {
        // Decrypts in place in the same three steps as encryptBooking and returns the same object,
        // so it can be used inside an expression.
        securityUtils.decryptBooking(booking);
        securityUtils.decryptCustomerId(booking);
        securityUtils.decryptLocations(booking);
        return booking;
    }

    private List<Booking> decryptBookings(List<Booking> bookings) {
        if (bookings == null) {
            // A null result becomes an immutable empty list, so subscribers receive an empty list
            // rather than a null error.
            bookings = Collections.emptyList();
        } else {
            for (Booking booking : bookings) {
                securityUtils.decryptBooking(booking);
                securityUtils.decryptCustomerId(booking);
                securityUtils.decryptLocations(booking);
            }
        }
        return bookings;
    }

    private Booking encryptBooking(Booking booking) {
        securityUtils.encryptBooking(booking);
        securityUtils.encryptCustomerId(booking);
        securityUtils.encryptLocations(booking);
        return booking;
    }

    private List<Booking> encryptBookings(List<Booking> bookings) {
        // Null or empty input is returned unchanged; otherwise each element is encrypted in place
        // and the same list is returned.
        if (bookings != null && bookings.size() > 0) {
            for (Booking booking : bookings) {
                securityUtils.encryptBooking(booking);
                securityUtils.encryptCustomerId(booking);
                securityUtils.encryptLocations(booking);
            }
        }
        return bookings;
    }

}
