/*
 * Builds a new WatchTower on each get() from a Context supplied by its provider, through
 * GrabApplicationModule.createWatchTower; no instance is kept.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.base.features.WatchTower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabApplicationModule_ProvideWatchTowerFactory implements Factory<WatchTower> {

    private final GrabApplicationModule module;

    private final Provider<Context> contextProvider;

    public GrabApplicationModule_ProvideWatchTowerFactory(GrabApplicationModule module,
            Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WatchTower get() {
        // The Context is fetched afresh on each call, so if the provider yields different
        // contexts, each WatchTower wraps the one current at that call.
        return Preconditions.checkNotNull(module.createWatchTower(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WatchTower> create(GrabApplicationModule module,
            Provider<Context> contextProvider) {
        // Static shorthand for the constructor.
        return new GrabApplicationModule_ProvideWatchTowerFactory(module, contextProvider);
    }
}
