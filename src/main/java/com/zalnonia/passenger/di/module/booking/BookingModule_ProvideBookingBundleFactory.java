/*
 * Gives the graph a BookingBundleUtil by calling BookingModule.provideBookingBundle, which
 * constructs a new one on each get().
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModule_ProvideBookingBundleFactory implements Factory<BookingBundleUtil> {
  private final BookingModule module;

  public BookingModule_ProvideBookingBundleFactory(BookingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BookingBundleUtil get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
            module.provideBookingBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingBundleUtil> create(BookingModule module) {
    return new BookingModule_ProvideBookingBundleFactory(module);
  }
}
