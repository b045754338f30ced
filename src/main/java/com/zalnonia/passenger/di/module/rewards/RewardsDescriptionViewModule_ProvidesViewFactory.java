/*
 * Hands out the RewardDescriptionViewContract.IView that was passed into the
 * RewardsDescriptionViewModule constructor, via getView().
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsDescriptionViewModule_ProvidesViewFactory implements Factory<RewardDescriptionViewContract.IView> {
    private final RewardsDescriptionViewModule module;

    public RewardsDescriptionViewModule_ProvidesViewFactory(RewardsDescriptionViewModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Returns the same stored view on every call. If the module was built with a null view, this
     * throws NullPointerException here, when the view is resolved, rather than later inside the
     * presenter.
     */
    @Override
    public RewardDescriptionViewContract.IView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardDescriptionViewContract.IView> create(RewardsDescriptionViewModule module) {
        return new RewardsDescriptionViewModule_ProvidesViewFactory(module);
    }
}
