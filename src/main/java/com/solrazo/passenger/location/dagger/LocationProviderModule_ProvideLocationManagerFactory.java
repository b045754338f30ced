/*
 * Adapts LocationProviderModule.provideLocationManager to a Factory, calling it with the current
 * Application on every get().
 */
package com.solrazo.passenger.location.dagger;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProviderModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final LocationProviderModule module;

  private final Provider<Application> applicationProvider;

  public LocationProviderModule_ProvideLocationManagerFactory(
      LocationProviderModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks the module again, so nothing is cached here. If the system service is null,
   * checkNotNull throws a NullPointerException with the given message.
   */
  @Override
  public LocationManager get() {
    return Preconditions.checkNotNull(
        module.provideLocationManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(
      LocationProviderModule module, Provider<Application> applicationProvider) {
    return new LocationProviderModule_ProvideLocationManagerFactory(module, applicationProvider);
  }
}
