/*
 * Holds the Rx binder and SetUpPinActivityContract view passed in at construction. Package-private
 * getters hand them out unchanged to the two SetUpPinActivityModule factories.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class SetUpPinActivityModule {
    private IRxBinder binder;
    private SetUpPinActivityContract.View view;

    public SetUpPinActivityModule(IRxBinder binder, SetUpPinActivityContract.View view) {
        this.binder = binder;
        this.view = view;
    }

    IRxBinder getBinder() {
        return binder;
    }

    SetUpPinActivityContract.View getView() {
        return view;
    }
}
