/*
 * Supplies the hide-action-button Boolean by asking the held RewardDetailsModule on each get()
 * call and refusing a null result.
 */
package com.zalnonia.passenger.di.module.rewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDetailsModule_ProvideHideActionButtonFactory implements Factory<Boolean> {
  private final RewardDetailsModule module;

  public RewardDetailsModule_ProvideHideActionButtonFactory(RewardDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * If getHideActionButton() yields null, this throws NullPointerException with the message below.
   * Nothing is cached, so every call asks the module again.
   */
  @Override
  public Boolean get() {  
    return Preconditions.checkNotNull(
        module.getHideActionButton(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(RewardDetailsModule module) {  
    return new RewardDetailsModule_ProvideHideActionButtonFactory(module);
  }
}
