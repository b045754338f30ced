/*
 * Supplies the BookingDAO by calling BookingDAO.getInstance() on each call.
 */
package com.solrazo.passenger.di.module;

import com.solrazo.passenger.db.dao.booking.BookingDAO;

public class DatabaseModule {
    public static BookingDAO createBookingDAO() {
        return BookingDAO.getInstance();
    }
}
