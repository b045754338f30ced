/*
 * Supplies the TierUpgradeDialogFragmentContract.View held by TierUpgradeDialogFragmentModule by
 * passing get() on to getView().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TierUpgradeDialogFragmentModule_ProvidesViewFactory
    implements Factory<TierUpgradeDialogFragmentContract.View> {
  private final TierUpgradeDialogFragmentModule module;

  /**
   * The assert is checked only when the JVM runs with assertions enabled; otherwise a null module
   * is accepted and get() later fails with NullPointerException on module.getView().
   */
  public TierUpgradeDialogFragmentModule_ProvidesViewFactory(
      TierUpgradeDialogFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the same view object on every call, since the module only returns its field.
   */
  @Override
  public TierUpgradeDialogFragmentContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TierUpgradeDialogFragmentContract.View> create(
      TierUpgradeDialogFragmentModule module) {  
    return new TierUpgradeDialogFragmentModule_ProvidesViewFactory(module);
  }
}
