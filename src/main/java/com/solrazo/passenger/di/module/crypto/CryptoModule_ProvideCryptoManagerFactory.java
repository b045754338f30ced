/*
 * Exposes CryptoModule.createCryptoManager as a Dagger Factory of CryptoManager. Each get() asks
 * the Encryption provider and then the CryptoKey provider, passes both to the module and returns
 * its non-null result, so the Encryption and the CryptoKey come from separate provider calls.
 * create() is a static shortcut for the constructor.
 */
package com.solrazo.passenger.di.module.crypto;

import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CryptoModule_ProvideCryptoManagerFactory
    implements Factory<CryptoManager> {
  private final CryptoModule module;

  private final Provider<Encryption> encryptionProvider;

  private final Provider<CryptoKey> cryptoKeyProvider;

  public CryptoModule_ProvideCryptoManagerFactory(
      CryptoModule module,
      Provider<Encryption> encryptionProvider,
      Provider<CryptoKey> cryptoKeyProvider) {
    assert module != null;
    this.module = module;
    assert encryptionProvider != null;
    this.encryptionProvider = encryptionProvider;
    assert cryptoKeyProvider != null;
    this.cryptoKeyProvider = cryptoKeyProvider;
  }

  @Override
  public CryptoManager get() {
    // A null return from the module throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.createCryptoManager(encryptionProvider.get(), cryptoKeyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CryptoManager> create(
      CryptoModule module,
      Provider<Encryption> encryptionProvider,
      Provider<CryptoKey> cryptoKeyProvider) {
    return new CryptoModule_ProvideCryptoManagerFactory(module, encryptionProvider, cryptoKeyProvider);
  }
}
