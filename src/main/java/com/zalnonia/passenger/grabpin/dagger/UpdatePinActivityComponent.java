/*
 * Declares injection into UpdatePinActivity and creation of a ValidatePinComponent from a
 * ValidatePinModule.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.UpdatePinActivity;

public interface UpdatePinActivityComponent {
    void inject(UpdatePinActivity updatePinActivity);

    ValidatePinComponent createValidatePinComponent(ValidatePinModule module);
}
