/*
 * Sets a HistoryFragment's presenter and bookingDao fields from their providers, calling get on
 * each provider every time injectMembers runs. A null fragment is rejected with a
 * NullPointerException. Whether repeated calls yield the same instances depends on the providers.
 */
package com.zalnonia.passenger.history.booking;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryContract.Presenter> presenterProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  public HistoryFragment_MembersInjector(
      Provider<HistoryContract.Presenter> presenterProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    // These asserts check the providers only when Java assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<HistoryContract.Presenter> presenterProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    return new HistoryFragment_MembersInjector(presenterProvider, bookingDaoProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
  }
}
