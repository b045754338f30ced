/*
 * Hands the customer support view from CustomerSupportModule.getView() to whoever asks the graph
 * for CustomerSupportContract.IView; the module is called again on each get(), and create() is a
 * plain constructor shortcut.
 */
package com.zalnonia.passenger.di.module.support;

import com.zalnonia.passenger.support.CustomerSupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerSupportModule_ProvideViewFactory implements Factory<CustomerSupportContract.IView> {
  private final CustomerSupportModule module;

  public CustomerSupportModule_ProvideViewFactory(CustomerSupportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomerSupportContract.IView get() {
    // A null view fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerSupportContract.IView> create(CustomerSupportModule module) {
    return new CustomerSupportModule_ProvideViewFactory(module);
  }
}
