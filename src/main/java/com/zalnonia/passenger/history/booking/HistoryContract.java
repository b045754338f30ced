/*
 * Pairs the history screen's view, which shows bookings or an empty state, with its presenter,
 * which loads bookings and saves favorites.
 */
package com.zalnonia.passenger.history.booking;

import com.solrazo.passenger.model.Booking;

import java.util.List;

public interface HistoryContract {
    interface View {

        void showEmpty();

        void showBookings(List<Booking> bookings);

    }

    interface Presenter {

        void loadBookings(int appVersion);

        void toggleFavorite(Booking booking);
    }

}
