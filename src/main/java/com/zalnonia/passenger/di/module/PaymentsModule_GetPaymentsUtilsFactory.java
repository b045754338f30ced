/*
 * Makes PaymentsModule.getPaymentsUtils available as a Dagger Factory: the constructor stores the
 * module and a CashlessManager provider, and get() reads the provider, builds a PaymentsUtils
 * through the module and rejects a null result.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_GetPaymentsUtilsFactory implements Factory<PaymentsUtils> {
  private final PaymentsModule module;
  private final Provider<CashlessManager> cashlessManagerProvider;
  public PaymentsModule_GetPaymentsUtilsFactory(PaymentsModule module, Provider<CashlessManager> cashlessManagerProvider) {  
    // Enforced only when assertions are enabled; otherwise a null fails later in get().
    assert module != null;
    this.module = module;
    assert cashlessManagerProvider != null;
    this.cashlessManagerProvider = cashlessManagerProvider;
  }
  @Override 
  public PaymentsUtils get() {  
    // Each call creates a new PaymentsUtils.
    return Preconditions.checkNotNull(
        module.getPaymentsUtils(cashlessManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PaymentsUtils> create(PaymentsModule module, Provider<CashlessManager> cashlessManagerProvider) {  
    return new PaymentsModule_GetPaymentsUtilsFactory(module, cashlessManagerProvider);
  }
}
