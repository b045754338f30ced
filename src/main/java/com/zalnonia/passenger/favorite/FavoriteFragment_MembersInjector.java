/*
 * Sets FavoriteFragment's package-visible bookingDao field from the provider, fetching a value on
 * each injectMembers call. It throws a NullPointerException when given a null fragment.
 */
package com.zalnonia.passenger.favorite;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {

  private final Provider<IBookingDao> bookingDaoProvider;

  public FavoriteFragment_MembersInjector(Provider<IBookingDao> mBookingDaoProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider fails on
    // the first injection.
    assert mBookingDaoProvider != null;
    this.bookingDaoProvider = mBookingDaoProvider;
  }

  public static MembersInjector<FavoriteFragment> create(Provider<IBookingDao> mBookingDaoProvider) {
    return new FavoriteFragment_MembersInjector(mBookingDaoProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookingDao = bookingDaoProvider.get();
  }
}
