/*
 * Exposes AddPaymentModule's stored card list through Factory.get(). It returns the same list
 * object each time and throws if the module was built with null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.solrazo.passenger.model.CreditCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AddPaymentModule_ProvidePaymentListFactory implements Factory<List<CreditCard>> {
  private final AddPaymentModule module;

  public AddPaymentModule_ProvidePaymentListFactory(AddPaymentModule module) {
    // This check is skipped when assertions are disabled, and a null module then fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<CreditCard> get() {  
    // An empty list passes this check; only null is rejected.
    return Preconditions.checkNotNull(
        module.providePaymentList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<CreditCard>> create(AddPaymentModule module) {  
    return new AddPaymentModule_ProvidePaymentListFactory(module);
  }
}
