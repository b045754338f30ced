/*
 * Dagger factory for the single-choice Selector of IService; each get takes a GroupsDataAdapter
 * from its provider and passes it to TransportServicePickerModule.provideSelector, so each result
 * refreshes that particular adapter when a service is selected.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportServicePickerModule_ProvideSelectorFactory
        implements Factory<Selector<IService>> {
  private final TransportServicePickerModule module;

  /**
   * Supplies the adapter the selector will notify; it is asked again on every get.
   */
  private final Provider<GroupsDataAdapter> groupsDataAdapterProvider;

  public TransportServicePickerModule_ProvideSelectorFactory(
      TransportServicePickerModule module,
      Provider<GroupsDataAdapter> groupsDataAdapterProvider) {
    assert module != null;
    this.module = module;
    assert groupsDataAdapterProvider != null;
    this.groupsDataAdapterProvider = groupsDataAdapterProvider;
  }

  @Override
  public Selector<IService> get() {
    // Every call creates a new selector with no service chosen, and a null result would throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSelector(groupsDataAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Selector<IService>> create(
      TransportServicePickerModule module,
      Provider<GroupsDataAdapter> groupsDataAdapterProvider) {
    return new TransportServicePickerModule_ProvideSelectorFactory(
        module, groupsDataAdapterProvider);
  }
}
