/*
 * Assembles a SelectedPoiManager by resolving a Context and a PlacesAPI from their providers on
 * every get call and passing both to the module, which constructs a new manager. The factory keeps
 * no instance between calls.
 */
package com.zalnonia.passenger.di.module.map;

import android.content.Context;

import com.solrazo.passenger.poi.PlacesAPI;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PoiModule_ProvideSelectedPoiManagerFactory implements Factory<SelectedPoiManager> {
  private final PoiModule module;
  private final Provider<Context> contextProvider;
  /**
   * Resolved inside get rather than at construction, so each call sees whatever the provider
   * returns at that moment.
   */
  private final Provider<PlacesAPI> placesAPIProvider;

  public PoiModule_ProvideSelectedPoiManagerFactory(PoiModule module, Provider<Context> contextProvider, Provider<PlacesAPI> placesAPIProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert placesAPIProvider != null;
    this.placesAPIProvider = placesAPIProvider;
  }

  @Override 
  public SelectedPoiManager get() {  
    // Context is fetched before PlacesAPI; a null manager ends in a NullPointerException.
    return Preconditions.checkNotNull(
        module.createSelectedPoiManager(contextProvider.get(), placesAPIProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectedPoiManager> create(PoiModule module, Provider<Context> contextProvider, Provider<PlacesAPI> placesAPIProvider) {  
    return new PoiModule_ProvideSelectedPoiManagerFactory(module, contextProvider, placesAPIProvider);
  }
}
