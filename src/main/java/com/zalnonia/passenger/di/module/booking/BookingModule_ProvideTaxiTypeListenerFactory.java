/*
 * Exposes the ITaxiTypesListener that BookingModule stored at construction, handing out the same
 * listener on every get().
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModule_ProvideTaxiTypeListenerFactory
        implements Factory<ITaxiTypesListener> {
  private final BookingModule module;

  public BookingModule_ProvideTaxiTypeListenerFactory(BookingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ITaxiTypesListener get() {
    // Throws NullPointerException with this message if the module was given a null listener.
    return Preconditions.checkNotNull(
            module.provideTaxiTypeListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaxiTypesListener> create(BookingModule module) {
    return new BookingModule_ProvideTaxiTypeListenerFactory(module);
  }
}
