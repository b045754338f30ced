/*
 * Turns BookingDaoModule.createBookingDao into a Factory. Each get() pulls a BookingDAO and a
 * SecurityUtils from their providers and passes both to the module, so nothing is cached here.
 */
package com.solrazo.passenger.di.module;

import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.utils.SecurityUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingDaoModule_ProvideRxBookingDaoFactory implements Factory<IBookingDao> {
    private final BookingDaoModule module;
    /**
     * Supplies the raw DAO; in the component this is the enum factory.
     */
    private final Provider<BookingDAO> bookingDAOProvider;
    /**
     * Not cached in the component, so each get() brings a new SecurityUtils.
     */
    private final Provider<SecurityUtils> securityUtilsProvider;

    public BookingDaoModule_ProvideRxBookingDaoFactory(BookingDaoModule module, Provider<BookingDAO> bookingDAOProvider, Provider<SecurityUtils> securityUtilsProvider) {
        assert module != null;
        this.module = module;
        assert bookingDAOProvider != null;
        this.bookingDAOProvider = bookingDAOProvider;
        assert securityUtilsProvider != null;
        this.securityUtilsProvider = securityUtilsProvider;
    }

    @Override
    public IBookingDao get() {
        return provideRxBookingDao();
    }

    /**
     * A null result from the module becomes a NullPointerException carrying this message, never a
     * null IBookingDao.
     */
    public IBookingDao provideRxBookingDao() {
        return Preconditions.checkNotNull(
                module.createBookingDao(bookingDAOProvider.get(), securityUtilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by initialize; the arguments must already be assigned, since the constructor only
     * asserts them.
     */
    public static Factory<IBookingDao> create(BookingDaoModule module, Provider<BookingDAO> bookingDAOProvider, Provider<SecurityUtils> securityUtilsProvider) {
        return new BookingDaoModule_ProvideRxBookingDaoFactory(module, bookingDAOProvider, securityUtilsProvider);
    }
}
