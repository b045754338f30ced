/*
 * Exposes CryptoModule.createEncryption as a Dagger Factory of Encryption, so callers receive an
 * AesHelper built from a Context and a PreferenceUtils. Both providers are held from construction
 * and queried on every get(). The asserts reject null providers only when Java assertions are
 * enabled, and create() is the static shortcut for the constructor.
 */
package com.solrazo.passenger.di.module.crypto;

import android.content.Context;

import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CryptoModule_ProvideAesHelperFactory implements Factory<Encryption> {
  private final CryptoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public CryptoModule_ProvideAesHelperFactory(
      CryptoModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public Encryption get() {
    // The Context provider is called before the PreferenceUtils provider, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createEncryption(contextProvider.get(), preferenceUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Encryption> create(
      CryptoModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new CryptoModule_ProvideAesHelperFactory(module, contextProvider, preferenceUtilsProvider);
  }
}
