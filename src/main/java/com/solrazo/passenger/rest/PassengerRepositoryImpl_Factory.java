/*
 * Builds a new PassengerRepositoryImpl on each get call. It takes one value from each of four
 * Providers and passes them to the constructor in parameter order: API, storage, booking DAO,
 * preferences. The factory keeps no instance itself, so whether a repository is shared depends on
 * how it is used. create is the static entry point that wraps the four Providers.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryImpl_Factory implements Factory<PassengerRepositoryImpl> {
  private final Provider<IPassengerAPI> passengerAPIProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<IBookingDao> bookingDAOProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public PassengerRepositoryImpl_Factory(
      Provider<IPassengerAPI> passengerAPIProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IBookingDao> bookingDAOProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {    
    // These checks run only when Java assertions are enabled. Without them, a null Provider fails
    // with a NullPointerException at the first get call.
    assert passengerAPIProvider != null;
    this.passengerAPIProvider = passengerAPIProvider;    
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;    
    assert bookingDAOProvider != null;
    this.bookingDAOProvider = bookingDAOProvider;    
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public PassengerRepositoryImpl get() {  
    // Each call asks every Provider again, so Providers that return new objects give each
    // repository its own set of dependencies.
    return new PassengerRepositoryImpl(passengerAPIProvider.get(), passengerStorageProvider.get(), bookingDAOProvider.get(), preferenceUtilsProvider.get());
  }

  public static Factory<PassengerRepositoryImpl> create(
      Provider<IPassengerAPI> passengerAPIProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IBookingDao> bookingDAOProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // The arguments are passed in the same order as the constructor's parameters.
    return new PassengerRepositoryImpl_Factory(passengerAPIProvider, passengerStorageProvider, bookingDAOProvider, preferenceUtilsProvider);
  }
}
