/*
 * Hands the reward details view held by RewardDetailsModule to whoever asks the graph for
 * RewardDetailsContract.IView, calling the module afresh on every get().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.RewardDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDetailsModule_ProvideViewFactory implements Factory<RewardDetailsContract.IView> {
  private final RewardDetailsModule module;

  public RewardDetailsModule_ProvideViewFactory(RewardDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RewardDetailsContract.IView get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when getView()
    // returns null, so dependents never receive a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardDetailsContract.IView> create(RewardDetailsModule module) {
    return new RewardDetailsModule_ProvideViewFactory(module);
  }
}
