/*
 * Injects the food order promo dialog, made through a nested builder that takes a food promo
 * dialog module, like the booking promo dialog component.
 */
package com.zalnonia.passenger.di.component.grabfood;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.grabfood.GfPromoDialogModule;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog;

public interface GfPromoDialogComponent {
    void inject(GfPromoDialog dialog);

    interface Builder extends SubComponentBuilder<GfPromoDialogComponent> {
        /**
         * Returns the builder so calls can be chained.
         */
        Builder setModule(GfPromoDialogModule module);
    }
}
