/*
 * Holds the Rx binder and ValidatePinActivityContract view given at construction. Package-private
 * getters return them unchanged to the two ValidatePinActivityModule factories.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class ValidatePinActivityModule {
    private IRxBinder binder;
    private ValidatePinActivityContract.View view;

    public ValidatePinActivityModule(IRxBinder binder, ValidatePinActivityContract.View view) {
        this.binder = binder;
        this.view = view;
    }

    IRxBinder getBinder() {
        return binder;
    }

    ValidatePinActivityContract.View getView() {
        return view;
    }
}
