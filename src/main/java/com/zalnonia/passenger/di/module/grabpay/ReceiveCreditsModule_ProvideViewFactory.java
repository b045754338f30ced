/*
 * Wraps ReceiveCreditsModule.provideView as a Factory. Each get() returns the stored activity
 * typed as the contract view and throws if it is null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveCreditsModule_ProvideViewFactory implements Factory<ReceiveCreditsContract.View> {
  private final ReceiveCreditsModule module;

  public ReceiveCreditsModule_ProvideViewFactory(ReceiveCreditsModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ReceiveCreditsContract.View get() {  
    // A null activity passed to the module makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceiveCreditsContract.View> create(ReceiveCreditsModule module) {  
    return new ReceiveCreditsModule_ProvideViewFactory(module);
  }
}
