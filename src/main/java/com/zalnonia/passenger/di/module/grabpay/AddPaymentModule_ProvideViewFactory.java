/*
 * Returns AddPaymentModule's view on each get() and refuses null, so consumers never receive a
 * missing view.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.add.AddPaymentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPaymentModule_ProvideViewFactory implements Factory<AddPaymentContract.IView> {
  private final AddPaymentModule module;

  public AddPaymentModule_ProvideViewFactory(AddPaymentModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AddPaymentContract.IView get() {  
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPaymentContract.IView> create(AddPaymentModule module) {  
    return new AddPaymentModule_ProvideViewFactory(module);
  }
}
