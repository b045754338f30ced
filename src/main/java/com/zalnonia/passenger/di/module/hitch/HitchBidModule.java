/*
 * Keeps the bid screen's view for injection and passes the IRxBinder up to BaseRxBinderModule.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.hitch.bid.HitchBidContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchBidModule extends BaseRxBinderModule {

    private HitchBidContract.View view;

    public HitchBidModule(HitchBidContract.View view, IRxBinder iRxBinder) {
        // The binder is not stored in this class; only the superclass receives it.
        super(iRxBinder);
        this.view = view;
    }

    /**
     * Package-private so the factory in this package can read it.
     */
    HitchBidContract.View getView() {
        return view;
    }
}
