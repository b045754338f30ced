/*
 * Injects the booking promo dialog fragment; unlike the factory-built siblings, it is made through
 * a nested builder typed on this component that takes a promo dialog module.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.booking.PromoDialogFragment;
import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.booking.PromoDialogModule;

/**
 * Promo Dialog Fragment Component
 */
public interface PromoDialogComponent {
    void inject(PromoDialogFragment fragment);

    interface Builder extends SubComponentBuilder<PromoDialogComponent> {
        /**
         * Returns the builder so calls can be chained.
         */
        Builder setModule(PromoDialogModule module);
    }
}
