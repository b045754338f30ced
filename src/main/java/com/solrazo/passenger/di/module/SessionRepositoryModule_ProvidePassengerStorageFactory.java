/*
 * Supplies a PassengerStorage by handing a Context and a CryptoManager, both from providers, to
 * SessionRepositoryModule.createPassengerStorage. That method configures whatever
 * PassengerStorage.getInstance returns before giving it back. Providers are stored once and
 * queried again on each get().
 */
package com.solrazo.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.storage.PassengerStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionRepositoryModule_ProvidePassengerStorageFactory implements Factory<PassengerStorage> {
  private final SessionRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  public SessionRepositoryModule_ProvidePassengerStorageFactory(SessionRepositoryModule module,
      Provider<Context> contextProvider, Provider<CryptoManager> cryptoManagerProvider) {
    // Only active when assertions are enabled. With them off, a null provider causes a
    // NullPointerException at get() time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cryptoManagerProvider != null;
    this.cryptoManagerProvider = cryptoManagerProvider;
  }

  @Override
  public PassengerStorage get() {
    // The context is resolved before the CryptoManager. Because createPassengerStorage runs init
    // and setCryptoManager on each call, every get() reconfigures the storage it returns.
    return Preconditions.checkNotNull(module.createPassengerStorage(contextProvider.get(), cryptoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerStorage> create(SessionRepositoryModule module,
      Provider<Context> contextProvider, Provider<CryptoManager> cryptoManagerProvider) {
    return new SessionRepositoryModule_ProvidePassengerStorageFactory(module, contextProvider, cryptoManagerProvider);
  }
}
