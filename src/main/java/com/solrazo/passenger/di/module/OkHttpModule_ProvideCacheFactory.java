package com.solrazo.passenger.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Exposes OkHttpModule.createCache as a Factory. Each get() reads the Context from the provider
 * and builds a new Cache over the module's directory, so repeated gets give separate Cache objects
 * for the same directory.
 */
public final class OkHttpModule_ProvideCacheFactory implements Factory<Cache> {
    private final OkHttpModule module;
    private final Provider<Context> contextProvider;

    public OkHttpModule_ProvideCacheFactory(OkHttpModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Cache get() {
        return provideCache();
    }

    /**
     * A null Cache throws NullPointerException with this message.
     */
    public Cache provideCache() {
        return Preconditions.checkNotNull(
                module.createCache(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(OkHttpModule module, Provider<Context> contextProvideer) {
        return new OkHttpModule_ProvideCacheFactory(module, contextProvideer);
    }
}
