/*
 * Exposes the module's hide-action-button flag as a Boolean for injection, reading it from the
 * module again on each get call.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardV3DetailsModule_ProvideHideActionButtonFactory implements Factory<Boolean> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvideHideActionButtonFactory(RewardV3DetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Boolean get() {
        // The primitive flag is boxed before the check, so this returns Boolean.TRUE or
        // Boolean.FALSE and the null check cannot throw.
        return Preconditions.checkNotNull(
            module.isHideActionButton(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvideHideActionButtonFactory(module);
    }
}
