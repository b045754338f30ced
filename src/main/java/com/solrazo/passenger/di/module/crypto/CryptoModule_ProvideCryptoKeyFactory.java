/*
 * Exposes CryptoModule.createCryptoKey as a Dagger Factory. Each get() requests an Encryption from
 * its provider and wraps it in a new CryptoKey through the module, failing with
 * NullPointerException if the module returns null. The factory stores only the module and the
 * provider, and create() constructs it.
 */
package com.solrazo.passenger.di.module.crypto;

import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CryptoModule_ProvideCryptoKeyFactory implements Factory<CryptoKey> {
  private final CryptoModule module;

  private final Provider<Encryption> encryptionProvider;

  public CryptoModule_ProvideCryptoKeyFactory(
      CryptoModule module, Provider<Encryption> encryptionProvider) {
    assert module != null;
    this.module = module;
    assert encryptionProvider != null;
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public CryptoKey get() {
    return Preconditions.checkNotNull(
        module.createCryptoKey(encryptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CryptoKey> create(
      CryptoModule module, Provider<Encryption> encryptionProvider) {
    return new CryptoModule_ProvideCryptoKeyFactory(module, encryptionProvider);
  }
}
