/*
 * Declares three no-argument callbacks: one for a validated PIN, one for a forgotten PIN and one
 * for a locked PIN.
 */
package com.zalnonia.passenger.grabpin.interfaces;

public interface PinValidationInterfaces
{

    void onPinValidated();

    void onForgotPin();

    void onPinLocked();

}
