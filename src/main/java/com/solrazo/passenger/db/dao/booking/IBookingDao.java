package com.solrazo.passenger.db.dao.booking;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.utils.optional.Optional;

import io.reactivex.Single;

import java.util.List;

/**
 * Booking storage contract. Methods returning Single do their work when subscribed; the methods
 * returning boolean, int or void run right away on the caller's thread.
 */
public interface IBookingDao {

    int insertBookings(List<Booking> bookings);

    Single<Optional<Booking>> getCurrentBooking();

    Single<List<Booking>> getBookingsFrom(long pickUpTime);

    Single<Boolean> saveBooking(Booking booking);

    Single<Optional<Booking>> getBookingById(String bookingId);

    void updateBookingState(String bookingId, BookingStateEnum state);

    Single<List<Booking>> getUpcomingBookings();

    Single<Integer> countBookingsAfter(long timestamp);

    boolean isBookingActive(String bookingId);

    Single<List<Booking>> getCancelledBookings();

    boolean deleteBooking(String bookingId);

    Single<Integer> countBookingsBefore(long timestamp);

    Single<List<Booking>> getOngoingBookings();

    Single<List<Booking>> getScheduledBookings();

    Single<List<Booking>> getPendingBookings();

    Single<List<Booking>> getFailedBookings();

    boolean hasStoredBookings();

    boolean isBookingListEmpty();
}
