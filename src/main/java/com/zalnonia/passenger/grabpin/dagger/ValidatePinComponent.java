/*
 * Declares injection into EnterOldPinFragment and EnterPinFragment; UpdatePinActivityComponent and
 * ValidatePinActivityComponent both declare methods that create it.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.fragments.EnterOldPinFragment;
import com.zalnonia.passenger.grabpin.presentation.fragments.EnterPinFragment;

public interface ValidatePinComponent {
    void inject(EnterOldPinFragment enterOldPinFragment);

    void inject(EnterPinFragment enterPinFragment);
}
