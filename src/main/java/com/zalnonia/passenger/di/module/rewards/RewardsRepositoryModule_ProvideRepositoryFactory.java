/*
 * Supplies IRewardsRepository by calling RewardsRepositoryModule.createRepository() on each get()
 * and rejecting null.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsRepositoryModule_ProvideRepositoryFactory implements Factory<IRewardsRepository> {
  private final RewardsRepositoryModule module;

  public RewardsRepositoryModule_ProvideRepositoryFactory(RewardsRepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here: every call builds another RewardsRepository, so consumers that each
   * call get() do not share repository state through this factory.
   */
  @Override
  public IRewardsRepository get() {  
    return Preconditions.checkNotNull(
        module.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRewardsRepository> create(RewardsRepositoryModule module) {  
    return new RewardsRepositoryModule_ProvideRepositoryFactory(module);
  }
}
