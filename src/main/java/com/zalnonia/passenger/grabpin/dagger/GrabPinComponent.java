/*
 * Declares injection into SetupPinActivity and creation of a SetUpPinComponent from a
 * SetupPinModule.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity;

public interface GrabPinComponent {
    void inject(SetupPinActivity setupPinActivity);

    SetUpPinComponent createSetUpPinComponent(SetupPinModule module);
}
