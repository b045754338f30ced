/*
 * Builds AuthApi by taking a Retrofit from its provider and letting the module create the service
 * interface from it. The factory stores only the module and the provider, so each get call creates
 * a new service object.
 */
package com.zalnonia.passenger.di.module.register;

import com.zalnonia.passenger.rest.service.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthRepositoryModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final AuthRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AuthRepositoryModule_ProvideAuthApiFactory(AuthRepositoryModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public AuthApi get() {  
    // Retrofit is resolved first; a null service from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.createAuthApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApi> create(AuthRepositoryModule module, Provider<Retrofit> retrofitProvider) {  
    return new AuthRepositoryModule_ProvideAuthApiFactory(module, retrofitProvider);
  }
}
