/*
 * Produces an InboxContract.Presenter for Dagger. get() takes a View and a Repository from the
 * providers and passes them to InboxModule.providePresenter, which wraps them in a new
 * InboxPresenter.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvidePresenterFactory implements Factory<InboxContract.Presenter> {
    private final InboxModule module;
    private final Provider<InboxContract.View> viewProvider;
    private final Provider<InboxContract.Repository> repositoryProvider;

    public InboxModule_ProvidePresenterFactory(InboxModule module, Provider<InboxContract.View> viewProvider, Provider<InboxContract.Repository> repositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise null arguments are stored
        // silently and cause a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InboxContract.Presenter get() {
        // The view is fetched before the repository on each call, and each call yields a new
        // presenter. A null presenter throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InboxContract.Presenter> create(InboxModule module, Provider<InboxContract.View> viewProvider, Provider<InboxContract.Repository> repositoryProvider) {
        return new InboxModule_ProvidePresenterFactory(module, viewProvider, repositoryProvider);
    }
}
