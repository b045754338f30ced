/*
 * Holds the ValidatePinContract view and Rx binder for the two ValidatePinModule factories. Its
 * constructor takes the view first, unlike the activity modules.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.rx.IRxBinder;

public class ValidatePinModule {
    private ValidatePinContract.View view;
    private IRxBinder binder;

    public ValidatePinModule(ValidatePinContract.View view, IRxBinder binder) {
        this.view = view;
        this.binder = binder;
    }

    ValidatePinContract.View getView() {
        return view;
    }

    IRxBinder getBinder() {
        return binder;
    }
}
