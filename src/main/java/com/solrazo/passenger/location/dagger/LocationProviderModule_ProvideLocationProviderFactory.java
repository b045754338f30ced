/*
 * Adapts LocationProviderModule.provideLocationProvider to a Factory.
 */
package com.solrazo.passenger.location.dagger;

import com.solrazo.passenger.location.SDKLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderModule_ProvideLocationProviderFactory implements Factory<SDKLocationProvider> {
  private final LocationProviderModule module;

  public LocationProviderModule_ProvideLocationProviderFactory(LocationProviderModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Every get() goes through getInstance, so all callers share one SDKLocationProvider;
   * checkNotNull enforces the non-null contract.
   */
  @Override
  public SDKLocationProvider get() {
    return Preconditions.checkNotNull(
        module.provideLocationProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SDKLocationProvider> create(LocationProviderModule module) {
    return new LocationProviderModule_ProvideLocationProviderFactory(module);
  }
}
