/*
 * Sends the Rx binder to BaseRxBinderModule and keeps the UpdatePinContract view, which
 * UpdatePinActivityModule_ProvideUpdatePinViewFactory reads through getView.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class UpdatePinActivityModule extends BaseRxBinderModule {

    private UpdatePinContract.View view;

    public UpdatePinActivityModule(IRxBinder binder, UpdatePinContract.View view) {
        super(binder);
        this.view = view;
    }

    UpdatePinContract.View getView() {
        return view;
    }
}
