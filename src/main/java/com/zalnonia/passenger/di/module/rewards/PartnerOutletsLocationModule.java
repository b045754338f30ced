/*
 * Keeps the outlets-location view and Rx binder from the constructor and exposes them through
 * package-private getters, read by the two factories in this package that provide each one.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivityContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class PartnerOutletsLocationModule {

    private PartnerOutletsLocationActivityContract.View view;
    private IRxBinder rxBinder;

    public PartnerOutletsLocationModule(PartnerOutletsLocationActivityContract.View view, IRxBinder rxBinder) {
        this.view = view;
        this.rxBinder = rxBinder;
    }

    PartnerOutletsLocationActivityContract.View getView()
    {
        return view;
    }

    IRxBinder getRxBinder()
    {
        return rxBinder;
    }
}
