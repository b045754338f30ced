/*
 * Supplies PreferenceUtils by passing the SharedPreferences from its provider to
 * SessionRepositoryModule.createPreferenceUtils, which wraps them in a new PreferenceUtils. The
 * module and provider are fixed at construction, and each get() repeats the lookup and the wrap.
 */
package com.solrazo.passenger.di.module;

import android.content.SharedPreferences;

import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionRepositoryModule_ProvidePreferencesUtilsFactory implements Factory<PreferenceUtils> {
  private final SessionRepositoryModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionRepositoryModule_ProvidePreferencesUtilsFactory(SessionRepositoryModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts guard against null only when assertions are enabled. Otherwise the failure
    // surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceUtils get() {
    // Every call yields a new PreferenceUtils around whatever the SharedPreferences provider
    // returns. checkNotNull throws if the module returns null.
    return Preconditions.checkNotNull(module.createPreferenceUtils(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceUtils> create(SessionRepositoryModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionRepositoryModule_ProvidePreferencesUtilsFactory(module, sharedPreferencesProvider);
  }
}
