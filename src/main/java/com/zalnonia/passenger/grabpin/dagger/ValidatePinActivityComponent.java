/*
 * Declares injection into ValidatePinActivity and creation of the same ValidatePinComponent child
 * that UpdatePinActivityComponent creates.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;

public interface ValidatePinActivityComponent {
    void inject(ValidatePinActivity validatePinActivity);

    ValidatePinComponent createValidatePinComponent(ValidatePinModule module);
}
