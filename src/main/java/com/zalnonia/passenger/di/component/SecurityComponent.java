/*
 * Returned by GrabComponent.getSecurityComponent with no module; its only method takes
 * PassengerApplication.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.PassengerApplication;

public interface SecurityComponent {
    void injectPassengerApplication(PassengerApplication passengerApplication);
}
