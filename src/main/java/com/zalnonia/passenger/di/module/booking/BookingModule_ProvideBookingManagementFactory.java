/*
 * Exposes the IBookingManagement that BookingModule received in its constructor; every get()
 * returns that same stored object.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.taxitype.IBookingManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModule_ProvideBookingManagementFactory implements Factory<IBookingManagement> {
  private final BookingModule module;

  public BookingModule_ProvideBookingManagementFactory(BookingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IBookingManagement get() {
    // If the module was built with a null bookingManagement, this throws NullPointerException the
    // first time the value is requested.
    return Preconditions.checkNotNull(
            module.provideBookingManagement(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBookingManagement> create(BookingModule module) {
    return new BookingModule_ProvideBookingManagementFactory(module);
  }
}
