/*
 * Supplies the PrfContract view by calling the module's getView on each get; a null view makes
 * checkNotNull throw a NullPointerException with the message shown.
 */
package com.zalnonia.passenger.di.module.prf;

import com.zalnonia.passenger.referral.PrfContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrfModule_ProvideViewFactory implements Factory<PrfContract.IView> {
  private final PrfModule module;

  public PrfModule_ProvideViewFactory(PrfModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public PrfContract.IView get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on each call.
   */
  public static Factory<PrfContract.IView> create(PrfModule module) {  
    return new PrfModule_ProvideViewFactory(module);
  }
}
