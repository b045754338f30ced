/*
 * Exposes RewardsModule's presenter method as a Factory: each get() takes the current view and
 * repository from their providers and has the module build a SavedRewardsPresenter, throwing a
 * NullPointerException with the message shown if the result is null. The module constructs a fresh
 * presenter per call and nothing is cached here, so repeated get() calls return distinct
 * presenters unless a caching wrapper sits around this factory.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.RewardsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardsModule_ProvidePresenterFactory
        implements Factory<RewardsContract.IPresenter> {
    private final RewardsModule module;
    private final Provider<RewardsContract.IView> viewProvider;
    private final Provider<IRewardsRepository> repositoryProvider;

    public RewardsModule_ProvidePresenterFactory(RewardsModule module,
            Provider<RewardsContract.IView> viewProvider,
            Provider<IRewardsRepository> repositoryProvider) {
        // These checks run only with assertions on; with them off, a null provider is stored and
        // fails at the first get().
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RewardsContract.IPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardsContract.IPresenter> create(RewardsModule module,
            Provider<RewardsContract.IView> viewProvider,
            Provider<IRewardsRepository> repositoryProvider) {
        return new RewardsModule_ProvidePresenterFactory(
                module,
                viewProvider,
                repositoryProvider);
    }
}
