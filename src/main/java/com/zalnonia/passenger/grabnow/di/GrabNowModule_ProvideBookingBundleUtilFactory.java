/*
 * Returns the module's BookingBundleUtil on each get. If the module returns null, get throws a
 * NullPointerException carrying the message below.
 */
package com.zalnonia.passenger.grabnow.di;

import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabNowModule_ProvideBookingBundleUtilFactory implements
    Factory<BookingBundleUtil> {
  private final GrabNowModule module;

  public GrabNowModule_ProvideBookingBundleUtilFactory(GrabNowModule module) {
    // Asserts run only when assertions are enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public BookingBundleUtil get() {
    return Preconditions.checkNotNull(
        module.getBookingBundleUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingBundleUtil> create(GrabNowModule module) {
    return new GrabNowModule_ProvideBookingBundleUtilFactory(module);
  }
}
