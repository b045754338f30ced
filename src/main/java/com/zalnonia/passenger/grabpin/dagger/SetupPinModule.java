/*
 * Holds the setup view and fragment callbacks given at construction and returns them through
 * getters used by the two SetupPinModule factories. Unlike the other modules here, it carries no
 * Rx binder.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.SetupPinContract;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;

public class SetupPinModule {
    private SetupPinContract.View view;
    private SetupPinFragment.ISetupPinCallbacks callbacks;

    public SetupPinModule(SetupPinContract.View view, SetupPinFragment.ISetupPinCallbacks callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }

    SetupPinContract.View getView() {
        return view;
    }

    SetupPinFragment.ISetupPinCallbacks getCallbacks() {
        return callbacks;
    }
}
