/*
 * Supplies SupportUtils with its booking DAO. create wraps a provider, and injectMembers asks that
 * provider for an IBookingDao and stores it in the instance's bookingDao field, rejecting a null
 * target with a NullPointerException. The constructor's assert checks the provider only when
 * assertions are enabled.
 */
package com.zalnonia.passenger.utils;

import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportUtils_MembersInjector implements MembersInjector<SupportUtils> {
  private final Provider<IBookingDao> bookingDaoProvider;

  public SupportUtils_MembersInjector(Provider<IBookingDao> bookingDaoProvider) {  
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  public static MembersInjector<SupportUtils> create(Provider<IBookingDao> bookingDaoProvider) {  
      return new SupportUtils_MembersInjector(bookingDaoProvider);
  }

  @Override
  public void injectMembers(SupportUtils instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookingDao = bookingDaoProvider.get();
  }
}
