/*
 * Pairs a view that shows bookings or an empty state with a presenter that loads history and saves
 * bookings.
 */
package com.zalnonia.passenger.history.food;

import com.solrazo.passenger.model.Booking;

import java.util.List;

public interface HistoryGrabFoodContract {
    interface View {
        void showEmpty();

        void showBookings(List<Booking> bookings);
    }

    interface Presenter {
        void loadHistory(int historyCount);

        void saveBooking(Booking booking);
    }
}
