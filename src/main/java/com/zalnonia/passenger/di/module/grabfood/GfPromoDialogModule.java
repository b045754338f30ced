/*
 * Lets one GfPromoDialog fragment serve as resources provider, promo dialog view and Rx binder.
 * All three getters return the same fragment, and the sibling factories hand it out under each
 * type.
 */
package com.zalnonia.passenger.di.module.grabfood;

import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.PromoDialogView;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog;
import com.zalnonia.passenger.rx.IRxBinder;

public class GfPromoDialogModule {

    GfPromoDialog fragment;

    public GfPromoDialogModule(GfPromoDialog promoDialogFragment){
        this.fragment = promoDialogFragment;
    }

    IResourcesProvider getResourcesProvider() {
        return this.fragment;
    }

    public PromoDialogView getPromoDialogView() {
        return this.fragment;
    }

    public IRxBinder getRxBinder(){
        return this.fragment;
    }

}
