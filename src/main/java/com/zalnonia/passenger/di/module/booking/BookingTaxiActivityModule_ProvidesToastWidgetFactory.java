/*
 * Dagger factory for ToastWidget that calls BookingTaxiActivityModule.createToastWidget with no
 * arguments on each get and holds no instance of its own.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.utils.ToastWidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingTaxiActivityModule_ProvidesToastWidgetFactory implements Factory<ToastWidget> {

    private final BookingTaxiActivityModule module;

    @Override
    public ToastWidget get() {
        return provideToastWidget();
    }

    public BookingTaxiActivityModule_ProvidesToastWidgetFactory(BookingTaxiActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public ToastWidget provideToastWidget() {
        // The method name provideToastWidget differs from the module's createToastWidget, and only
        // the latter does the building. A null from it throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.createToastWidget(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToastWidget> create(BookingTaxiActivityModule module) {
        return new BookingTaxiActivityModule_ProvidesToastWidgetFactory(module);
    }
}
