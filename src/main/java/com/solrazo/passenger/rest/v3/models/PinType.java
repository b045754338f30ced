/*
 * Lists vehicle kinds for map pins. getByVal resolves a string by exact, case-sensitive constant
 * name, and logs and returns UNKNOWN when no name matches, including for null.
 */
package com.solrazo.passenger.rest.v3.models;

import com.solrazo.passenger.utils.Logger;

public enum PinType {
    TAXI,
    BIKE,
    CAR,
    CAR_PREMIUM,
    HELICOPTER,
    POOL,
    FF4W,
    SHARE,
    TRIKE,
    UNKNOWN;

    public static PinType getByVal(String val) {
        for (PinType pinType : PinType.values()) {
            if (pinType.name().equals(val)) {
                return pinType;
            }
        }
        Logger.warn(PinType.class.getSimpleName(), "Unknown pintype detected: " + val);
        return UNKNOWN;
    }
}
