/*
 * Dagger factory that builds an RxBookingDao from a BookingDAO provider and a SecurityUtils
 * provider. Each get() asks both providers again and constructs a new instance. The null checks
 * are Java asserts, so they have no effect unless assertions are enabled.
 */
package com.solrazo.passenger.db.dao.booking;

import com.solrazo.passenger.utils.SecurityUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxBookingDao_Factory implements Factory {
  private final Provider<BookingDAO> bookingDaoProvider;

  private final Provider<SecurityUtils> securityUtilsProvider;

  public RxBookingDao_Factory(
      Provider<BookingDAO> bookingDaoProvider,
      Provider<SecurityUtils> securityUtilsProvider) {
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert securityUtilsProvider != null;
    this.securityUtilsProvider = securityUtilsProvider;
  }

  @Override
  public RxBookingDao get() {
    return new RxBookingDao(bookingDaoProvider.get(), securityUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<RxBookingDao> create(
      Provider<BookingDAO> bookingDaoProvider,
      Provider<SecurityUtils> securityUtilsProvider) {
    return new RxBookingDao_Factory(bookingDaoProvider, securityUtilsProvider);
  }
}
