/*
 * Passes the Rx binder to BaseRxBinderModule and keeps the SettingsContract view, which
 * SettingsModule_ProvideViewFactory reads through getView.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.grabpin.contracts.SettingsContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class SettingsModule extends BaseRxBinderModule {

    private SettingsContract.View view;

    public SettingsModule(IRxBinder binder, SettingsContract.View view) {
        super(binder);
        this.view = view;
    }

    SettingsContract.View getView() {
        return view;
    }
}
