/*
 * Exposes only the factory method for a SetUpPinComponent built from a SetupPinModule.
 */
package com.zalnonia.passenger.grabpin.dagger;

public interface GrabPinComponentProvider {
    SetUpPinComponent createSetUpPinComponent(SetupPinModule module);
}
