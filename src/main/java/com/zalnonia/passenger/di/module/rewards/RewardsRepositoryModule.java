/*
 * Binds IRewardsRepository to a new RewardsRepository, built with no arguments each time one is
 * requested.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.RewardsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardsRepositoryModule {
    @Provides
    public IRewardsRepository createRepository() {
        return new RewardsRepository();
    }
}
