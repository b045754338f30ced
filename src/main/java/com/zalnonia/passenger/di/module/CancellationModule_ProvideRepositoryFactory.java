/*
 * Produces a CancellationRepository on each request by taking a Context from its provider and
 * handing it to CancellationModule.createRepository; nothing is cached between calls.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancellationModule_ProvideRepositoryFactory implements
        Factory<CancellationContract.IRepository> {

    private final CancellationModule module;

    private final Provider<Context> contextProvider;

    public CancellationModule_ProvideRepositoryFactory(CancellationModule module,
            Provider<Context> contextProvider) {
        // Checked only when assertions are enabled; with them off, a null shows up as a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CancellationContract.IRepository get() {
        // Each call does a fresh Context lookup and builds a new repository; a null result raises
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.createRepository(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CancellationContract.IRepository> create(CancellationModule module,
            Provider<Context> contextProvider) {
        return new CancellationModule_ProvideRepositoryFactory(module, contextProvider);
    }
}
