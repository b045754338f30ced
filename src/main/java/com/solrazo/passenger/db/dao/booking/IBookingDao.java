/*
 * Contract for booking storage: saving, reading by id, time or category, state changes, deletion
 * and clean-up. Methods returning Single do their work only when subscribed; in RxBookingDao the
 * int, boolean and void methods act at once on the calling thread. Lookups that may find nothing
 * emit an Optional instead of null, and list queries emit lists.
 */
package com.solrazo.passenger.db.dao.booking;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.utils.optional.Optional;

import io.reactivex.Single;

import java.util.List;

public interface IBookingDao {

    int insertBookings(List<Booking> bookings);

    Single<Optional<Booking>> getCurrentBooking();

    Single<List<Booking>> getBookingsFrom(long pickUpTime);

    Single<Boolean> saveBooking(Booking booking);

    Single<Optional<Booking>> getBookingById(String bookingId);

    /**
     * In RxBookingDao an unknown id is ignored and nothing is written.
     */
    void updateBookingState(String bookingId, BookingStateEnum state);

    Single<List<Booking>> getNonDeliveryBookings();

    Single<Integer> deleteBookingsBefore(long timestamp);

    /**
     * In RxBookingDao a booking counts as active when it exists and is not completed.
     */
    boolean isBookingActive(String bookingId);

    Single<List<Booking>> getDeliveryBookings();

    boolean deleteBooking(String bookingId);

    Single<Integer> completeStaleBookings(long timestamp);

    Single<List<Booking>> getFavoriteBookings();

    Single<List<Booking>> getActiveBookings();

    Single<List<Booking>> getActiveDeliveryBookings();

    Single<List<Booking>> getUpcomingAdvanceBookings();

    boolean hasSingleActiveBooking();

    boolean isActiveBookingListEmpty();
}
