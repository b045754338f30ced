/*
 * Hands the view from RewardsModule.provideView() to whoever asks the graph for
 * RewardsContract.IView, calling the module again on every get().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.RewardsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsModule_ProvideViewFactory implements Factory<RewardsContract.IView> {
  private final RewardsModule module;

  public RewardsModule_ProvideViewFactory(RewardsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RewardsContract.IView get() {
    // A null from provideView() becomes a NullPointerException with this message rather than a
    // null injected view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardsContract.IView> create(RewardsModule module) {
    return new RewardsModule_ProvideViewFactory(module);
  }
}
