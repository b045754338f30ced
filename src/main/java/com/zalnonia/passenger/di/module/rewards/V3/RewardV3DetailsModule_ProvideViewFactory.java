/*
 * Makes the rewards-details view injectable by returning the view reference held by the module.
 * The same view object comes back on every get call, so everything injected with it shares one
 * view.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import com.zalnonia.passenger.loyalty.V3.details.RewardV3DetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardV3DetailsModule_ProvideViewFactory implements Factory<RewardV3DetailsContract.IView> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvideViewFactory(RewardV3DetailsModule module) {
        assert module != null;
        // The assert guards only when assertions are enabled; without them a null module surfaces
        // later as a NullPointerException in get.
        this.module = module;
    }

    @Override
    public RewardV3DetailsContract.IView get() {
        // A null view stored in the module fails here with this message rather than reaching the
        // injected class.
        return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardV3DetailsContract.IView> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvideViewFactory(module);
    }
}
