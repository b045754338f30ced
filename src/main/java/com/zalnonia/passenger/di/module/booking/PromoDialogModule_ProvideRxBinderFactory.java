/*
 * Dagger factory that supplies the promo dialog fragment as its IRxBinder, through the
 * package-private PromoDialogModule.getRxBinder. Every get returns whatever fragment the module
 * holds, so repeated calls yield that same object while the field is unchanged.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoDialogModule_ProvideRxBinderFactory implements Factory<IRxBinder> {

    private final PromoDialogModule module;

    @Override
    public IRxBinder get() {
        return provideRxBinder();
    }

    public PromoDialogModule_ProvideRxBinderFactory(PromoDialogModule module) {
        assert module != null;
        this.module = module;
    }

    public IRxBinder provideRxBinder() {
        // If the module holds a null fragment, this throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(PromoDialogModule module) {
        return new PromoDialogModule_ProvideRxBinderFactory(module);
    }
}
