/*
 * Exposes one PromoDialogFragment as three dependencies: its resources provider, its view and its
 * rx binder. The fragment must therefore implement IResourcesProvider, PromoDialogView and
 * IRxBinder, and every getter returns the fragment held at that moment.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.PromoDialogFragment;
import com.zalnonia.passenger.booking.PromoDialogView;
import com.zalnonia.passenger.rx.IRxBinder;

public class PromoDialogModule {

    PromoDialogFragment fragment;

    public PromoDialogModule(PromoDialogFragment promoDialogFragment) {
        this.fragment = promoDialogFragment;
    }

    IResourcesProvider getResourcesProvider() {
        return fragment;
    }

    public PromoDialogView getView() {
        return fragment;
    }

    IRxBinder getRxBinder() {
        return fragment;
    }

}
