/*
 * A Dagger factory that builds a new CreditRepository on each get call, using the Context the
 * provider supplies at that moment; create wraps the same constructor.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditRepository_Factory implements Factory<CreditRepository> {
  private final Provider<Context> contextProvider;

  public CreditRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditRepository get() {
    return new CreditRepository(contextProvider.get());
  }

  public static Factory<CreditRepository> create(Provider<Context> contextProvider) {
    return new CreditRepository_Factory(contextProvider);
  }
}
