/*
 * Keeps the PrfContract view for getView and passes the rx binder to the BaseRxBinderModule
 * constructor.
 */
package com.zalnonia.passenger.di.module.prf;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.referral.PrfContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class PrfModule extends BaseRxBinderModule
{

    /**
     * Set once in the constructor and returned unchanged by getView.
     */
    private PrfContract.IView view;

    public PrfModule(PrfContract.IView view, IRxBinder rxBinder)
    {
        super(rxBinder);
        this.view = view;
    }

    public PrfContract.IView getView()
    {
        return this.view;
    }

}
