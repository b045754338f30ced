/*
 * Dagger factory that supplies Picasso by passing a Context from its provider to
 * NewBottomNavigationModule.createImageDownloader, which delegates to ImageDownloader.getPicasso.
 * Each get repeats the call, and whether the same Picasso comes back depends on getPicasso.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewBottomNavigationModule_ProvideImageDownloaderFactory implements Factory<Picasso> {

    private final NewBottomNavigationModule module;

    private final Provider<Context> contextProvider;

    @Override
    public Picasso get() {
        return provideImageDownloader();
    }

    /**
     * The parameter is named ctxProvider but is stored as contextProvider. The asserts guard only
     * when assertions are on.
     */
    public NewBottomNavigationModule_ProvideImageDownloaderFactory(NewBottomNavigationModule module,
                                                                   Provider<Context> ctxProvider) {
        assert module != null;
        this.module = module;
        assert ctxProvider != null;
        this.contextProvider = ctxProvider;
    }

    public Picasso provideImageDownloader() {
        // A null Picasso from the module is refused with a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(module.createImageDownloader(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Picasso> create(NewBottomNavigationModule module, Provider<Context> contextProvider) {
        return new NewBottomNavigationModule_ProvideImageDownloaderFactory(module, contextProvider);
    }

}
