/*
 * Dagger factory that builds UserRepositoryImpl from six providers. The constructor only stores
 * the providers. Each get() asks every provider once and passes the results to a new
 * UserRepositoryImpl, so the factory keeps no instance between calls. create() is a static
 * shortcut to the constructor.
 */
package com.zalnonia.passenger.repository;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.rest.service.UserApi;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  private final Provider<HttpResponseMapper> responseMapperProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<SDKLocationProvider> locationProviderProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public UserRepositoryImpl_Factory(
      Provider<UserApi> userApiProvider,
      Provider<ClientInfo> clientInfoProvider,
      Provider<HttpResponseMapper> responseMapperProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SDKLocationProvider> locationProviderProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These checks run only when assertions are enabled in the JVM. Otherwise a null provider is
    // accepted here and fails only when get() calls it.
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert clientInfoProvider != null;
    this.clientInfoProvider = clientInfoProvider;
    assert responseMapperProvider != null;
    this.responseMapperProvider = responseMapperProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The order of the provider results must match UserRepositoryImpl's constructor: api, client
    // info, response mapper, passenger storage, location provider, then preferences.
    return new UserRepositoryImpl(
        userApiProvider.get(),
        clientInfoProvider.get(),
        responseMapperProvider.get(),
        passengerStorageProvider.get(),
        locationProviderProvider.get(),
        preferenceUtilsProvider.get());
  }

  /**
   * Returns a new factory that wraps the given providers, with the same assertion checks as the
   * constructor.
   */
  public static Factory<UserRepositoryImpl> create(
      Provider<UserApi> userApiProvider,
      Provider<ClientInfo> clientInfoProvider,
      Provider<HttpResponseMapper> responseMapperProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SDKLocationProvider> locationProviderProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new UserRepositoryImpl_Factory(
        userApiProvider,
        clientInfoProvider,
        responseMapperProvider,
        passengerStorageProvider,
        locationProviderProvider,
        preferenceUtilsProvider);
  }
}
