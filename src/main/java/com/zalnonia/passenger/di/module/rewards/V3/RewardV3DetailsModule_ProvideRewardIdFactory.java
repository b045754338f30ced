/*
 * Supplies the reward id stored in the module each time get is called.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import dagger.internal.Factory;

public final class RewardV3DetailsModule_ProvideRewardIdFactory implements Factory<Integer> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvideRewardIdFactory(RewardV3DetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        // This factory has no null check, so a null id held by the module is returned as is.
        return module.getRewardId();
    }

    public static Factory<Integer> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvideRewardIdFactory(module);
    }
}
