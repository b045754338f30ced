/*
 * Injects the booking DAO into a HistoryLoader, which asks for this from its constructor through
 * the booking loader component.
 */
package com.zalnonia.passenger.history;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryLoader_MembersInjector implements MembersInjector<HistoryLoader> {
  private final Provider<IBookingDao> bookingDaoProvider;

  public HistoryLoader_MembersInjector(Provider<IBookingDao> bookingDaoProvider) {  

    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  public static MembersInjector<HistoryLoader> create(Provider<IBookingDao> bookingDaoProvider) {  
      return new HistoryLoader_MembersInjector(bookingDaoProvider);
  }

  @Override
  public void injectMembers(HistoryLoader instance) {  
    // A null loader throws before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection.
    instance.bookingDao = bookingDaoProvider.get();
  }
}
