/*
 * Builds the security helper and the booking DAO that the booking factories return; each method
 * creates a new object on every call.
 */
package com.solrazo.passenger.di.module;

import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.utils.SecurityUtils;

public class BookingDaoModule {
    public SecurityUtils createSecurityUtils(CryptoManager cryptoManager) {
        return new SecurityUtils(cryptoManager);
    }

    /**
     * The returned RxBookingDao wraps exactly the DAO and helper passed in.
     */
    public IBookingDao createBookingDao(BookingDAO bookingDAO, SecurityUtils securityUtils) {
        return new RxBookingDao(bookingDAO, securityUtils);
    }
}
