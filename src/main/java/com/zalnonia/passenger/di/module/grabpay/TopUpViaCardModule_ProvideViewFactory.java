/*
 * Wraps TopUpViaCardModule.provideView as a Factory. Each get() returns the stored view and throws
 * if it is null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpViaCardModule_ProvideViewFactory implements Factory<TopUpViaCardContract.View> {
  private final TopUpViaCardModule module;

  public TopUpViaCardModule_ProvideViewFactory(TopUpViaCardModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TopUpViaCardContract.View get() {  
    // The same view reference is returned on every call, and a null view throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopUpViaCardContract.View> create(TopUpViaCardModule module) {  
    return new TopUpViaCardModule_ProvideViewFactory(module);
  }
}
