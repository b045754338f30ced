/*
 * Adapts RewardDetailsModule's presenter method to a Factory: get() pulls a view and then a
 * rewards repository from their providers and returns what the module's providePresenter makes of
 * them. A null result becomes a NullPointerException carrying the message shown. No instance is
 * cached, so each call reaches the module again.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.details.RewardDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardDetailsModule_ProvidePresenterFactory
        implements Factory<RewardDetailsContract.IPresenter> {
    private final RewardDetailsModule module;
    private final Provider<RewardDetailsContract.IView> viewProvider;
    private final Provider<IRewardsRepository> repositoryProvider;

    public RewardDetailsModule_ProvidePresenterFactory(RewardDetailsModule module,
            Provider<RewardDetailsContract.IView> viewProvider,
            Provider<IRewardsRepository> repositoryProvider) {
        // Each assert guards one constructor argument but runs only when assertions are enabled;
        // without them a null is kept and the failure moves to get().
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RewardDetailsContract.IPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardDetailsContract.IPresenter> create(RewardDetailsModule module,
            Provider<RewardDetailsContract.IView> viewProvider,
            Provider<IRewardsRepository> repositoryProvider) {
        return new RewardDetailsModule_ProvidePresenterFactory(
                module,
                viewProvider,
                repositoryProvider);
    }
}
