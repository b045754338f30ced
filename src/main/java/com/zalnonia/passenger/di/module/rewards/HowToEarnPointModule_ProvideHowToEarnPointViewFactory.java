/*
 * Supplies the earn-points view by calling HowToEarnPointModule.getView on every get(), keeping no
 * copy, so it returns the reference given to the module's constructor; a null view is rejected
 * with a NullPointerException.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.membership.HowToEarnPointContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToEarnPointModule_ProvideHowToEarnPointViewFactory implements Factory<HowToEarnPointContract.View> {
  private final HowToEarnPointModule module;

  public HowToEarnPointModule_ProvideHowToEarnPointViewFactory(
      HowToEarnPointModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HowToEarnPointContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HowToEarnPointContract.View> create(
      HowToEarnPointModule module) {  
    return new HowToEarnPointModule_ProvideHowToEarnPointViewFactory(module);
  }
}
