/*
 * Supplies the UserReward by passing each get() call on to RewardDetailsModule.getReward().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.solrazo.passenger.rest.model.rewards.UserReward;

import dagger.internal.Factory;

public final class RewardDetailsModule_ProvideRewardFactory implements Factory<UserReward> {
  private final RewardDetailsModule module;

  public RewardDetailsModule_ProvideRewardFactory(RewardDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Unlike most factories here, no null check is applied, so a null reward reaches the injection
   * site unchanged.
   */
  @Override
  public UserReward get() {  
    return module.getReward();
  }

  public static Factory<UserReward> create(RewardDetailsModule module) {  
    return new RewardDetailsModule_ProvideRewardFactory(module);
  }
}
