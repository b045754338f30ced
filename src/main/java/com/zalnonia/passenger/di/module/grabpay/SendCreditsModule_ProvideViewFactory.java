/*
 * Wraps SendCreditsModule.provideView as a Factory. Each get() returns the stored activity as the
 * contract view and throws if it is null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendCreditsModule_ProvideViewFactory implements Factory<SendCreditsContract.View> {
  private final SendCreditsModule module;

  public SendCreditsModule_ProvideViewFactory(SendCreditsModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SendCreditsContract.View get() {  
    // A null activity passed to the module makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendCreditsContract.View> create(SendCreditsModule module) {  
    return new SendCreditsModule_ProvideViewFactory(module);
  }
}
