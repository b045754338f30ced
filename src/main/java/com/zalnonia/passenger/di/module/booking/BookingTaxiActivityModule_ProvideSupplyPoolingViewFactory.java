/*
 * Dagger factory for ISupplyPoolingView that takes no dependencies. On every get it asks
 * BookingTaxiActivityModule.provideSupplyPoolingView for the view, with no caching.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.view.ISupplyPoolingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingTaxiActivityModule_ProvideSupplyPoolingViewFactory implements Factory<ISupplyPoolingView> {

    private final BookingTaxiActivityModule module;

    @Override
    public ISupplyPoolingView get() {
        return provideSupplyPoolingView();
    }

    public BookingTaxiActivityModule_ProvideSupplyPoolingViewFactory(BookingTaxiActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public ISupplyPoolingView provideSupplyPoolingView() {
        // A null from the module becomes a NullPointerException carrying the message below,
        // instead of being handed on to the injection site.
        return Preconditions.checkNotNull(module.provideSupplyPoolingView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ISupplyPoolingView> create(BookingTaxiActivityModule module) {
        return new BookingTaxiActivityModule_ProvideSupplyPoolingViewFactory(module);
    }
}
