/*
 * Supplies the IRxBinder stored in TierUpgradeDialogFragmentModule by passing each get() on to
 * getRxBinder().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TierUpgradeDialogFragmentModule_ProvidesBinderFactory
    implements Factory<IRxBinder> {
  private final TierUpgradeDialogFragmentModule module;

  public TierUpgradeDialogFragmentModule_ProvidesBinderFactory(
      TierUpgradeDialogFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the instance given to the module's constructor every time; a null binder there causes
   * a NullPointerException here with the message below.
   */
  @Override
  public IRxBinder get() {  
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(TierUpgradeDialogFragmentModule module) {  
    return new TierUpgradeDialogFragmentModule_ProvidesBinderFactory(module);
  }
}
