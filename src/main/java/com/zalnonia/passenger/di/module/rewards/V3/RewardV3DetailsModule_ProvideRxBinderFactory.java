/*
 * Hands out the module's IRxBinder on each get call. The module stores a single reference, so
 * every call returns the same binder instance.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardV3DetailsModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvideRxBinderFactory(RewardV3DetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // Throws NullPointerException with the message below when the module was built with a null
        // binder.
        return Preconditions.checkNotNull(
            module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvideRxBinderFactory(module);
    }
}
