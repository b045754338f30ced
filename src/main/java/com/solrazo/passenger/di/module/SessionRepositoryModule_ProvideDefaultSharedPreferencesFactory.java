/*
 * Supplies SharedPreferences by passing a Context from its provider to
 * SessionRepositoryModule.provideDefaultSharedPreferences. That method returns the default
 * preferences for the context. The module and provider are captured at construction, and get()
 * resolves the context again each time.
 */
package com.solrazo.passenger.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SessionRepositoryModule module;

  private final Provider<Context> contextProvider;

  public SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory(SessionRepositoryModule module,
      Provider<Context> contextProvider) {
    // These null checks apply only with assertions enabled. Otherwise a null is kept and fails
    // inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null SharedPreferences from the module is rejected by checkNotNull with this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideDefaultSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(SessionRepositoryModule module,
      Provider<Context> contextProvider) {
    return new SessionRepositoryModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }
}
