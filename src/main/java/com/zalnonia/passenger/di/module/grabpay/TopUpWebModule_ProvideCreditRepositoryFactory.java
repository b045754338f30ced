/*
 * Returns a new ICreditRepository from TopUpWebModule on each get(). No Context provider is needed
 * because the module supplies its own stored Context.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpWebModule_ProvideCreditRepositoryFactory implements Factory<ICreditRepository> {
  private final TopUpWebModule module;

  public TopUpWebModule_ProvideCreditRepositoryFactory(TopUpWebModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ICreditRepository get() {  
    // Each call yields a distinct repository, and a null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideCreditRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreditRepository> create(TopUpWebModule module) {  
    return new TopUpWebModule_ProvideCreditRepositoryFactory(module);
  }
}
