/*
 * Declares a single flag telling whether certificate pinning is on.
 */
package com.solrazo.passenger.utils.configcontrol;

public interface CertPinSwitch {
    boolean isCertPinEnabled();
}
