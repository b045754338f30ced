/*
 * Wraps TopUpModule.provideView as a Factory. Each get() returns the stored view and throws
 * NullPointerException if it is null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.TopUpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpModule_ProvideViewFactory implements Factory<TopUpContract.IView> {
  private final TopUpModule module;

  public TopUpModule_ProvideViewFactory(TopUpModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TopUpContract.IView get() {  
    // The same view reference is returned on every call.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopUpContract.IView> create(TopUpModule module) {  
    return new TopUpModule_ProvideViewFactory(module);
  }
}
