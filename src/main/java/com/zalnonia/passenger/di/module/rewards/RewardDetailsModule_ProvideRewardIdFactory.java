/*
 * Supplies the reward id Integer by passing each get() call on to
 * RewardDetailsModule.getRewardId().
 */
package com.zalnonia.passenger.di.module.rewards;

import dagger.internal.Factory;

public final class RewardDetailsModule_ProvideRewardIdFactory implements Factory<Integer> {
  private final RewardDetailsModule module;

  public RewardDetailsModule_ProvideRewardIdFactory(RewardDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * No null check is made here, so whatever getRewardId() yields, null included, passes through
   * unchanged.
   */
  @Override
  public Integer get() {  
    return module.getRewardId();
  }

  public static Factory<Integer> create(RewardDetailsModule module) {  
    return new RewardDetailsModule_ProvideRewardIdFactory(module);
  }
}
