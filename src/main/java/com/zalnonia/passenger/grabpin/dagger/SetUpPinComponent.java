/*
 * Declares injection into a SetupPinFragment as its only operation.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;

public interface SetUpPinComponent {
    void inject(SetupPinFragment fragment);
}
