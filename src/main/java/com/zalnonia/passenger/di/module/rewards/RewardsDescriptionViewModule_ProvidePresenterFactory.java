/*
 * Builds the reward description presenter by resolving the view through its Provider and passing
 * it to RewardsDescriptionViewModule.createPresenter(), refusing a null presenter.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardsDescriptionViewModule_ProvidePresenterFactory implements Factory<RewardDescriptionViewContract.IPresenter> {
    private final RewardsDescriptionViewModule module;
    /**
     * Resolved again inside every get() call rather than at construction, so the view is looked up
     * only when a presenter is requested.
     */
    private final Provider<RewardDescriptionViewContract.IView> viewProvider;

    public RewardsDescriptionViewModule_ProvidePresenterFactory(RewardsDescriptionViewModule module, Provider<RewardDescriptionViewContract.IView> viewProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Each call yields a new RewardDescriptionViewPresenter, because the module constructs one per
     * call. The checkNotNull guard can never fire for that method as shown.
     */
    @Override
    public RewardDescriptionViewContract.IPresenter get() {
        return Preconditions.checkNotNull(module.createPresenter(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardDescriptionViewContract.IPresenter> create(RewardsDescriptionViewModule module, Provider<RewardDescriptionViewContract.IView> viewProvider) {
        return new RewardsDescriptionViewModule_ProvidePresenterFactory(module, viewProvider);
    }
}
