/*
 * Builds GrabPinRepositoryImpl instances for Dagger from three providers. get delegates to create,
 * which asks every provider for a value on each call and constructs a new repository. This factory
 * therefore caches no instance itself. newInstance is a static way to construct the factory.
 */
package com.zalnonia.passenger.grabpin.repo;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabPinRepositoryImpl_Factory implements Factory<GrabPinRepositoryImpl> {
  private final Provider<IGrabPinAPI> grabPinServiceProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public GrabPinRepositoryImpl_Factory(
      Provider<IGrabPinAPI> grabPinServiceProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the provider is
    // stored as given.
    assert grabPinServiceProvider != null;
    this.grabPinServiceProvider = grabPinServiceProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public GrabPinRepositoryImpl get() {
    return create();
  }

  public GrabPinRepositoryImpl create() {
    return new GrabPinRepositoryImpl(
        grabPinServiceProvider.get(), passengerStorageProvider.get(), preferenceUtilsProvider.get());
  }

  public static Factory<GrabPinRepositoryImpl> newInstance(
      Provider<IGrabPinAPI> grabPinServiceProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new GrabPinRepositoryImpl_Factory(
        grabPinServiceProvider, passengerStorageProvider, preferenceUtilsProvider);
  }
}
