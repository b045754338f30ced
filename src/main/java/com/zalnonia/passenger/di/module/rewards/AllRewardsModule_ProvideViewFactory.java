/*
 * Supplies AllRewardsContract.IView for Dagger by calling the module's getView on each get(), with
 * nothing cached. If the module returns null, a NullPointerException with the message below is
 * thrown.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.catalouge.AllRewardsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllRewardsModule_ProvideViewFactory implements Factory<AllRewardsContract.IView> {
  private final AllRewardsModule module;

  public AllRewardsModule_ProvideViewFactory(AllRewardsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllRewardsContract.IView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllRewardsContract.IView> create(AllRewardsModule module) {
    return new AllRewardsModule_ProvideViewFactory(module);
  }
}
