/*
 * Keeps the driver dashboard's view for injection and forwards the IRxBinder to the
 * BaseRxBinderModule constructor.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchDriverDashboardModule extends BaseRxBinderModule {

    private HitchDriverDashboardContract.View view;

    public HitchDriverDashboardModule(HitchDriverDashboardContract.View view, IRxBinder iRxBinder) {
        // The superclass receives the binder; this class stores only the view.
        super(iRxBinder);
        this.view = view;
    }

    /**
     * Package-private getter read by the factory in this package.
     */
    HitchDriverDashboardContract.View getView() {
        return view;
    }
}
