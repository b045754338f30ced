package com.zalnonia.passenger.wallet.androidpay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new AndroidPayRepository with no caching, taking the Context from the
 * provider at that moment.
 */
public final class AndroidPayRepository_Factory implements Factory<AndroidPayRepository> {
  private final Provider<Context> contextProvider;

  public AndroidPayRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidPayRepository get() {
    return new AndroidPayRepository(contextProvider.get());
  }

  public static Factory<AndroidPayRepository> create(Provider<Context> contextProvider) {
    return new AndroidPayRepository_Factory(contextProvider);
  }
}
