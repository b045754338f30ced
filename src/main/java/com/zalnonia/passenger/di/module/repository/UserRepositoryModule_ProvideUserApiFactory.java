/*
 * Creates the UserApi service on demand: every get() asks retrofitProvider for a Retrofit, hands
 * it to UserRepositoryModule.createUserApi, which calls retrofit.create with the UserApi
 * interface, and passes the result through Preconditions.checkNotNull, so a null ends in
 * NullPointerException. Nothing is cached in this factory.
 */
package com.zalnonia.passenger.di.module.repository;

import com.zalnonia.passenger.rest.service.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepositoryModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final UserRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserRepositoryModule_ProvideUserApiFactory(
      UserRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {  
    return Preconditions.checkNotNull(
        module.createUserApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(
      UserRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new UserRepositoryModule_ProvideUserApiFactory(module, retrofitProvider);
  }
}
