/*
 * Turns a Retrofit instance from its provider into a PlacesAPI through the module, which creates
 * the places service from that Retrofit on every call. No result is kept, so repeated get calls
 * build new services.
 */
package com.zalnonia.passenger.di.module.map;

import com.solrazo.passenger.poi.PlacesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PoiModule_ProvidePlacesAPIFactory implements Factory<PlacesAPI> {
  private final PoiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PoiModule_ProvidePlacesAPIFactory(PoiModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public PlacesAPI get() {  
    // A null PlacesAPI from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
        module.createPlacesAPI(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacesAPI> create(PoiModule module, Provider<Retrofit> retrofitProvider) {  
    return new PoiModule_ProvidePlacesAPIFactory(module, retrofitProvider);
  }
}
