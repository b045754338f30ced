/*
 * Resolves a Retrofit from its provider and hands it to the module, which creates a new AuthApi
 * service from it on every get call. The factory holds only the module and the provider and shares
 * no other state.
 */
package com.zalnonia.passenger.di.module.register;

import com.zalnonia.passenger.rest.service.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final RegistrationModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RegistrationModule_ProvideAuthApiFactory(RegistrationModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public AuthApi get() {  
    // A null AuthApi from the module makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.createAuthApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(RegistrationModule module, Provider<Retrofit> retrofitProvider) {  
    return new RegistrationModule_ProvideAuthApiFactory(module, retrofitProvider);
  }
}
