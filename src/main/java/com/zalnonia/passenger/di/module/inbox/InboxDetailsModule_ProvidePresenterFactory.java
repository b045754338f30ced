/*
 * Produces an InboxDetailsContract.Presenter for Dagger. It pulls a View and a Repository from
 * their providers and passes both to InboxDetailsModule.providePresenter, which builds a new
 * InboxDetailsPresenter on each call.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxDetailsModule_ProvidePresenterFactory implements Factory<InboxDetailsContract.Presenter> {
    private final InboxDetailsModule module;
    private final Provider<InboxDetailsContract.View> viewProvider;
    private final Provider<InboxDetailsContract.Repository> repositoryProvider;

    public InboxDetailsModule_ProvidePresenterFactory(InboxDetailsModule module, Provider<InboxDetailsContract.View> viewProvider, Provider<InboxDetailsContract.Repository> repositoryProvider) {
        // Each assert is checked only when assertions are enabled. Otherwise a null argument is
        // stored, and the failure surfaces as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InboxDetailsContract.Presenter get() {
        // Both providers are queried on every call, view first and then repository, since Java
        // evaluates arguments left to right. Each presenter therefore gets whatever the providers
        // return at that moment, and a null presenter throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InboxDetailsContract.Presenter> create(InboxDetailsModule module, Provider<InboxDetailsContract.View> viewProvider, Provider<InboxDetailsContract.Repository> repositoryProvider) {
        return new InboxDetailsModule_ProvidePresenterFactory(module, viewProvider, repositoryProvider);
    }
}
