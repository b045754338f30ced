/*
 * Wraps TopUpWebModule.provideView as a Factory. Each get() returns the stored view and throws if
 * it is null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.TopUpWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpWebModule_ProvideViewFactory implements Factory<TopUpWebContract.IView> {
  private final TopUpWebModule module;

  public TopUpWebModule_ProvideViewFactory(TopUpWebModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TopUpWebContract.IView get() {  
    // A null view given to the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopUpWebContract.IView> create(TopUpWebModule module) {  
    return new TopUpWebModule_ProvideViewFactory(module);
  }
}
