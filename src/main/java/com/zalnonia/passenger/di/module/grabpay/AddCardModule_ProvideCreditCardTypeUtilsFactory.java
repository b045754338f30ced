/*
 * Wraps AddCardModule.provideCreditCardTypeUtils as a Factory. Each get() returns a new
 * CreditCardTypeUtils from the module and rejects null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.CreditCardTypeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardModule_ProvideCreditCardTypeUtilsFactory implements Factory<CreditCardTypeUtils> {
  private final AddCardModule module;

  public AddCardModule_ProvideCreditCardTypeUtilsFactory(AddCardModule module) {
    // This check runs only when assertions are enabled. Otherwise a null module surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditCardTypeUtils get() {  
    // The module builds a new instance per call, so two get() calls yield two distinct objects.
    return Preconditions.checkNotNull(
        module.provideCreditCardTypeUtils(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditCardTypeUtils> create(AddCardModule module) {  
    return new AddCardModule_ProvideCreditCardTypeUtilsFactory(module);
  }
}
