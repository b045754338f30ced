/*
 * Dagger factory that returns the promo dialog fragment as IResourcesProvider by calling
 * PromoDialogModule.getResourcesProvider on every get. That module method is package-private, and
 * this factory can reach it because it sits in the same package.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoDialogModule_ProvideResourcesProviderFactory
        implements Factory<IResourcesProvider> {

    private final PromoDialogModule module;

    @Override
    public IResourcesProvider get() {
        return provideResourcesProvider();
    }

    public PromoDialogModule_ProvideResourcesProviderFactory(PromoDialogModule module) {
        assert module != null;
        this.module = module;
    }

    public IResourcesProvider provideResourcesProvider() {
        // A null fragment in the module makes this throw NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module.getResourcesProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IResourcesProvider> create(PromoDialogModule module) {
        return new PromoDialogModule_ProvideResourcesProviderFactory(module);
    }
}
