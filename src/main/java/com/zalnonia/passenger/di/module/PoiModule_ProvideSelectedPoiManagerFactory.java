/*
 * Builds a SelectedPoiManager through PoiModule each time get() runs, first pulling the places API
 * from its provider. Since nothing is cached here, each call returns a new manager; a null from
 * the module turns into a NullPointerException with the message shown.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.poi.PlacesAPI;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiModule_ProvideSelectedPoiManagerFactory
    implements Factory<SelectedPoiManager> {
  private final PoiModule module;
  private final Provider<PlacesAPI> placesAPIProvider;

  public PoiModule_ProvideSelectedPoiManagerFactory(
      PoiModule module, Provider<PlacesAPI> placesAPIProvider) {
    assert module != null;
    this.module = module;
    assert placesAPIProvider != null;
    this.placesAPIProvider = placesAPIProvider;
  }

  @Override
  public SelectedPoiManager get() {
    // The places API is fetched on every get(), so if the upstream provider caches, all managers
    // share one API instance.
    return Preconditions.checkNotNull(
        module.provideSelectedPoiManager(placesAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectedPoiManager> create(
      PoiModule module, Provider<PlacesAPI> placesAPIProvider) {
    return new PoiModule_ProvideSelectedPoiManagerFactory(module, placesAPIProvider);
  }
}
