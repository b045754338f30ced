/*
 * Supplies BookingLoaderManager with its booking DAO: on each injectMembers call, the provider
 * given at creation is asked for an instance, which is written straight into the loader's
 * package-visible field.
 */
package com.zalnonia.passenger.utils.loader;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingLoaderManager_MembersInjector implements MembersInjector<BookingLoaderManager> {
  private final Provider<IBookingDao> bookingDaoProvider;

  public BookingLoaderManager_MembersInjector(Provider<IBookingDao> mBookingDaoProvider) {  
    assert mBookingDaoProvider != null;
    this.bookingDaoProvider = mBookingDaoProvider;
  }

  @Override
  public void injectMembers(BookingLoaderManager instance) {
    // A null target fails fast with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookingDao = bookingDaoProvider.get();
  }

  public static MembersInjector<BookingLoaderManager> create(Provider<IBookingDao> mBookingDaoProvider) {  
      return new BookingLoaderManager_MembersInjector(mBookingDaoProvider);
  }

  /**
   * Same as injectMembers; the DAO is the only field it sets.
   */
  public void injectBookingDao(BookingLoaderManager instance) {  
    injectMembers(instance);
  }
}
