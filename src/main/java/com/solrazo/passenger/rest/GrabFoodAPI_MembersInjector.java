/*
 * Fills GrabFoodAPI's package-private mBookingDAO from a Provider, calling get() on every
 * injection, so the provider decides whether instances are shared. injectMembers rejects a null
 * target with a NullPointerException, and the constructor's null check on the provider runs only
 * when Java assertions are enabled.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrabFoodAPI_MembersInjector implements MembersInjector<GrabFoodAPI> {
  private final Provider<IBookingDao> mBookingDAOProvider;

  public GrabFoodAPI_MembersInjector(Provider<IBookingDao> mBookingDAOProvider) {
    assert mBookingDAOProvider != null;
    this.mBookingDAOProvider = mBookingDAOProvider;
  }

  public static MembersInjector<GrabFoodAPI> create(Provider<IBookingDao> mBookingDAOProvider) {
    return new GrabFoodAPI_MembersInjector(mBookingDAOProvider);
  }

  @Override
  public void injectMembers(GrabFoodAPI instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBookingDAO = mBookingDAOProvider.get();
  }

  public static void injectMBookingDAO(GrabFoodAPI instance,
      Provider<IBookingDao> mBookingDAOProvider) {
    instance.mBookingDAO = mBookingDAOProvider.get();
  }
}
