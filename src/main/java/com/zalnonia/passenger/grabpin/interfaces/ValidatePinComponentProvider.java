/*
 * Declares one factory method that builds a ValidatePinComponent from the ValidatePinModule the
 * caller passes in.
 */
package com.zalnonia.passenger.grabpin.interfaces;

import com.zalnonia.passenger.grabpin.dagger.ValidatePinComponent;
import com.zalnonia.passenger.grabpin.dagger.ValidatePinModule;

public interface ValidatePinComponentProvider
{

    ValidatePinComponent createValidatePinComponent(ValidatePinModule module);

}
