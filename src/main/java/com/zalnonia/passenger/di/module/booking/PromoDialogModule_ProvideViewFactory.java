/*
 * Dagger factory that supplies the promo dialog fragment as PromoDialogView by calling
 * PromoDialogModule.getView on each get. Because the module returns its stored fragment, the same
 * instance comes back as long as that field is unchanged.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.PromoDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoDialogModule_ProvideViewFactory implements Factory<PromoDialogView> {

    private final PromoDialogModule module;

    @Override
    public PromoDialogView get() {
        return provideView();
    }

    public PromoDialogModule_ProvideViewFactory(PromoDialogModule module) {
        assert module != null;
        this.module = module;
    }

    public PromoDialogView provideView() {
        // A null fragment is rejected here with a NullPointerException and the message shown.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PromoDialogView> create(PromoDialogModule module) {
        return new PromoDialogModule_ProvideViewFactory(module);
    }
}
