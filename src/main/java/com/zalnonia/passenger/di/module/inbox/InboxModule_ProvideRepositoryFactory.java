/*
 * Supplies an InboxContract.Repository for Dagger. It reads a View from its provider and hands it
 * to InboxModule.provideRepository, which picks the repository class from that view's inbox type.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideRepositoryFactory implements Factory<InboxContract.Repository> {
    private final InboxModule module;
    private final Provider<InboxContract.View> viewProvider;

    public InboxModule_ProvideRepositoryFactory(InboxModule module, Provider<InboxContract.View> viewProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public InboxContract.Repository get() {
        // The inbox type is read on every call. A view reporting 2 gets a HitchInboxRepository,
        // and one reporting 1 gets an InboxRepository; either way a new repository object results
        // each time.
        return Preconditions.checkNotNull(
                module.provideRepository(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InboxContract.Repository> create(InboxModule module, Provider<InboxContract.View> viewProvider) {
        return new InboxModule_ProvideRepositoryFactory(module, viewProvider);
    }
}
