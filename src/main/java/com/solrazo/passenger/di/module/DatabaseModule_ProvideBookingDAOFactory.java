/*
 * Holds no module because DatabaseModule.createBookingDAO is static. The enum therefore keeps no
 * state, and create() always returns the single INSTANCE.
 */
package com.solrazo.passenger.di.module;

import com.solrazo.passenger.db.dao.booking.BookingDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public enum DatabaseModule_ProvideBookingDAOFactory implements Factory<BookingDAO> {
    INSTANCE;
    @Override
    public BookingDAO get() {
        return provideBookingDAO();
    }

    /**
     * A null DAO from getInstance() throws NullPointerException here instead of reaching
     * RxBookingDao.
     */
    public BookingDAO provideBookingDAO() {
        return Preconditions.checkNotNull(DatabaseModule.createBookingDAO(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BookingDAO> create() {
        return INSTANCE;
    }
}
