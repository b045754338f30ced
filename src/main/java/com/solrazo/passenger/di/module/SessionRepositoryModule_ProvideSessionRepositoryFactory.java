/*
 * Wraps SessionRepositoryModule.createSessionRepository as a Dagger Factory. Each get() takes a
 * PassengerStorage from the injected provider, hands it to the module and returns the result.
 * Nothing is cached here, so every call reaches the module again, and create() is a static
 * shortcut for the constructor.
 */
package com.solrazo.passenger.di.module;

import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionRepositoryModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final SessionRepositoryModule module;

  private final Provider<PassengerStorage> passengerStorageProvider;

  public SessionRepositoryModule_ProvideSessionRepositoryFactory(
      SessionRepositoryModule module, Provider<PassengerStorage> passengerStorageProvider) {
    assert module != null;
    this.module = module;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
  }

  @Override
  public SessionRepository get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.createSessionRepository(passengerStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionRepository> create(
      SessionRepositoryModule module, Provider<PassengerStorage> passengerStorageProvider) {
    return new SessionRepositoryModule_ProvideSessionRepositoryFactory(
        module, passengerStorageProvider);
  }
}
