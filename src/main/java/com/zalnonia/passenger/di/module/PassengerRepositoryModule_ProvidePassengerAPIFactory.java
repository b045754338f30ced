/*
 * Provides IPassengerAPI to Dagger: get() takes the current Retrofit from its provider, asks
 * PassengerRepositoryModule to create the API from it and throws NullPointerException with the
 * message below if the result is null.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.service.IPassengerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PassengerRepositoryModule_ProvidePassengerAPIFactory implements Factory<IPassengerAPI> {
  private final PassengerRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;
  public PassengerRepositoryModule_ProvidePassengerAPIFactory(PassengerRepositoryModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }
  @Override 
  public IPassengerAPI get() {  
    // Retrofit.create runs again on every get(), producing a new proxy object each time.
    return Preconditions.checkNotNull(
        module.providePassengerAPI(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<IPassengerAPI> create(PassengerRepositoryModule module, Provider<Retrofit> retrofitProvider) {  
    return new PassengerRepositoryModule_ProvidePassengerAPIFactory(module, retrofitProvider);
  }
}
