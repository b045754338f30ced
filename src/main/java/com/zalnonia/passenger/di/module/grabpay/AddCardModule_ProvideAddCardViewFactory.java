/*
 * Wraps AddCardModule.provideAddCardView as a Factory. Each get() asks the module for the view it
 * was built with and rejects a null result.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.creditcard.AddCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardModule_ProvideAddCardViewFactory implements Factory<AddCardContract.IView> {
  private final AddCardModule module;

  public AddCardModule_ProvideAddCardViewFactory(AddCardModule module) {
    // This check runs only when assertions are enabled. Otherwise a null module fails later,
    // inside get(), with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddCardContract.IView get() {  
    // checkNotNull throws NullPointerException with this message if the module holds a null view,
    // and otherwise returns the view itself.
    return Preconditions.checkNotNull(
        module.provideAddCardView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddCardContract.IView> create(AddCardModule module) {  
    return new AddCardModule_ProvideAddCardViewFactory(module);
  }
}
