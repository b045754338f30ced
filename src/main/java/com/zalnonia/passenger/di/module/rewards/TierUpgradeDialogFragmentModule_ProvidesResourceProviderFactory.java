/*
 * Supplies the IResourcesProvider held by TierUpgradeDialogFragmentModule, passing each get() call
 * on to getResourcesProvider().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TierUpgradeDialogFragmentModule_ProvidesResourceProviderFactory
    implements Factory<IResourcesProvider> {
  private final TierUpgradeDialogFragmentModule module;

  public TierUpgradeDialogFragmentModule_ProvidesResourceProviderFactory(
      TierUpgradeDialogFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * No new provider is created; the one passed to the module constructor is returned each time.
   * checkNotNull turns a null one into an immediate NullPointerException.
   */
  @Override
  public IResourcesProvider get() {  
    return Preconditions.checkNotNull(
        module.getResourcesProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResourcesProvider> create(TierUpgradeDialogFragmentModule module) {  
    return new TierUpgradeDialogFragmentModule_ProvidesResourceProviderFactory(module);
  }
}
