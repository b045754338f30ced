/*
 * Hands out the PromoLog from BookingLogModule.createBookingTaxiLog, so each get() yields a fresh
 * instance because that method constructs a new object per call.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.logs.PromoLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingLogModule_ProvideBookingTaxiLogFactory implements Factory<PromoLog> {
  private final BookingLogModule module;

  public BookingLogModule_ProvideBookingTaxiLogFactory(BookingLogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PromoLog get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
            module.createBookingTaxiLog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoLog> create(BookingLogModule module) {
    return new BookingLogModule_ProvideBookingTaxiLogFactory(module);
  }
}
