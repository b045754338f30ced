/*
 * Serves the module's resources provider, which the module returns as its own activity. Injected
 * code therefore reads resources through that activity instance on every get call.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardV3DetailsModule_ProvidesIResourcesProviderFactory implements Factory<IResourcesProvider> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvidesIResourcesProviderFactory(RewardV3DetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IResourcesProvider get() {
        // If the module holds no activity, provideResourcesProvider returns null and this throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(
            module.provideResourcesProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IResourcesProvider> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvidesIResourcesProviderFactory(module);
    }
}
