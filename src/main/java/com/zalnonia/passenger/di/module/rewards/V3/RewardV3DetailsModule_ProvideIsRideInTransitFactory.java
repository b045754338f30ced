/*
 * Makes the module's ride-in-transit flag injectable as a Boolean, re-reading the stored value
 * whenever get is called.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardV3DetailsModule_ProvideIsRideInTransitFactory implements Factory<Boolean> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvideIsRideInTransitFactory(RewardV3DetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Boolean get() {
        // isRideInTransit returns a primitive boolean that is boxed here, so get always returns
        // TRUE or FALSE and never fails the check.
        return Preconditions.checkNotNull(
            module.isRideInTransit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvideIsRideInTransitFactory(module);
    }
}
