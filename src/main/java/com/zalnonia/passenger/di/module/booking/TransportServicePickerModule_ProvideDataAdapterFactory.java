/*
 * Dagger factory that hands out GroupsDataAdapter instances by calling
 * TransportServicePickerModule.provideDataAdapter on each get, which builds a new adapter every
 * time.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportServicePickerModule_ProvideDataAdapterFactory
        implements Factory<GroupsDataAdapter> {
  private final TransportServicePickerModule module;

  public TransportServicePickerModule_ProvideDataAdapterFactory(
      TransportServicePickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupsDataAdapter get() {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDataAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupsDataAdapter> create(TransportServicePickerModule module) {
    return new TransportServicePickerModule_ProvideDataAdapterFactory(module);
  }
}
