/*
 * Sets PassengerAPI.mBookingDAO from a Provider. This happens either through a MembersInjector
 * made by create or through the static injectMBookingDAO helper. Each call asks the Provider for a
 * value again.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengerAPI_MembersInjector implements MembersInjector<PassengerAPI> {
  private final Provider<IBookingDao> mBookingDAOProvider;

  public PassengerAPI_MembersInjector(Provider<IBookingDao> mBookingDAOProvider) {  
    assert mBookingDAOProvider != null;
    this.mBookingDAOProvider = mBookingDAOProvider;
  }

  @Override
  public void injectMembers(PassengerAPI instance) {  
    // A null target is rejected before the Provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBookingDAO = mBookingDAOProvider.get();
  }

  public static MembersInjector<PassengerAPI> create(Provider<IBookingDao> mBookingDAOProvider) {  
      return new PassengerAPI_MembersInjector(mBookingDAOProvider);
  }

  /**
   * Field injection for PassengerAPI.mBookingDAO
   */
  public static void injectMBookingDAO(PassengerAPI instance, Provider<IBookingDao> mBookingDAOProvider) {  
    // There is no null check here, unlike injectMembers.
    instance.mBookingDAO = mBookingDAOProvider.get();
  }
}
