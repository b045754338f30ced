/*
 * Supplies the SavedRewardsContract.IView stored in SavedRewardsModule by passing get() on to
 * getView().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.wallet.SavedRewardsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedRewardsModule_ProvideViewFactory
    implements Factory<SavedRewardsContract.IView> {
  private final SavedRewardsModule module;

  public SavedRewardsModule_ProvideViewFactory(SavedRewardsModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * The same view object comes back on every call. A module built with a null view makes this
   * throw NullPointerException with the message below.
   */
  @Override
  public SavedRewardsContract.IView get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SavedRewardsContract.IView> create(SavedRewardsModule module) {  
    return new SavedRewardsModule_ProvideViewFactory(module);
  }
}
