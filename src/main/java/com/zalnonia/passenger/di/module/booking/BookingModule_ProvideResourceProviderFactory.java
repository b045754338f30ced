/*
 * Exposes the IResourcesProvider that BookingModule stored at construction; every get() returns
 * the same object.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModule_ProvideResourceProviderFactory
        implements Factory<IResourcesProvider> {
  private final BookingModule module;

  public BookingModule_ProvideResourceProviderFactory(BookingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IResourcesProvider get() {
    // A null stored provider makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
            module.provideResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResourcesProvider> create(BookingModule module) {
    return new BookingModule_ProvideResourceProviderFactory(module);
  }
}
