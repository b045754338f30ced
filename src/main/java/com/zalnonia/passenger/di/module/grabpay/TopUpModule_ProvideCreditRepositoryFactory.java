/*
 * Builds an ICreditRepository on each get(). It pulls a Context from the injected provider, hands
 * it to TopUpModule.provideCreditRepository, and rejects a null result.
 */
package com.zalnonia.passenger.di.module.grabpay;

import android.content.Context;

import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopUpModule_ProvideCreditRepositoryFactory implements Factory<ICreditRepository> {
  private final TopUpModule module;

  private final Provider<Context> contextProvider;

  public TopUpModule_ProvideCreditRepositoryFactory(TopUpModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Like the module check above, this runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICreditRepository get() {  
    // The provider is asked for a Context on every call, so each repository receives whatever the
    // provider yields then. A null repository throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCreditRepository(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that just calls the constructor.
   */
  public static Factory<ICreditRepository> create(TopUpModule module, Provider<Context> contextProvider) {  
    return new TopUpModule_ProvideCreditRepositoryFactory(module, contextProvider);
  }
}
