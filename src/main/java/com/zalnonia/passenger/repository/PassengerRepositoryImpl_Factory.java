/*
 * Builds PassengerRepositoryImpl instances for Dagger from six Providers, one per constructor
 * dependency. The static create method and the constructor take the same Providers and only store
 * them. Each get() call asks every Provider for its current value and passes them to the
 * repository constructor in its fixed parameter order. The Factory adds no caching, so each get()
 * returns a new repository.
 */
package com.zalnonia.passenger.repository;

import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryImpl_Factory implements Factory<PassengerRepositoryImpl> {
  private final Provider<PassengerApi> apiProvider;

  private final Provider<HttpResponseMapper> responseMapperProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  private final Provider<PassengerStorage> storageProvider;

  private final Provider<PreferenceUtils> preferencesProvider;

  private final Provider<RxBookingDao> bookingDaoProvider;

  /**
   * The asserts check for null Providers only when the JVM runs with assertions enabled. Without
   * them, a null Provider is stored and fails later, on the first get().
   */
  public PassengerRepositoryImpl_Factory(
      Provider<PassengerApi> apiProvider,
      Provider<HttpResponseMapper> responseMapperProvider,
      Provider<ClientInfo> clientInfoProvider,
      Provider<PassengerStorage> storageProvider,
      Provider<PreferenceUtils> preferencesProvider,
      Provider<RxBookingDao> bookingDaoProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert responseMapperProvider != null;
    this.responseMapperProvider = responseMapperProvider;
    assert clientInfoProvider != null;
    this.clientInfoProvider = clientInfoProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  @Override
  public PassengerRepositoryImpl get() {
    // The Providers are called in the same order as the repository constructor's parameters, and
    // reordering either one would pass dependencies to the wrong parameters.
    return new PassengerRepositoryImpl(
        apiProvider.get(),
        responseMapperProvider.get(),
        clientInfoProvider.get(),
        storageProvider.get(),
        preferencesProvider.get(),
        bookingDaoProvider.get());
  }

  /**
   * A static entry point that constructs the factory with the given Providers. It performs no
   * extra checks beyond the constructor's asserts.
   */
  public static Factory<PassengerRepositoryImpl> create(
      Provider<PassengerApi> apiProvider,
      Provider<HttpResponseMapper> responseMapperProvider,
      Provider<ClientInfo> clientInfoProvider,
      Provider<PassengerStorage> storageProvider,
      Provider<PreferenceUtils> preferencesProvider,
      Provider<RxBookingDao> bookingDaoProvider) {
    return new PassengerRepositoryImpl_Factory(
        apiProvider,
        responseMapperProvider,
        clientInfoProvider,
        storageProvider,
        preferencesProvider,
        bookingDaoProvider);
  }
}
