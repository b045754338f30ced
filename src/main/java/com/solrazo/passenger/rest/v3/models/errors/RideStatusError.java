/*
 * Pairs ride-status error constants with their reason strings. reason() converts one way and
 * getByVal the other, and getByVal returns UNKNOWN when no constant's string equals the input,
 * including for null.
 */
package com.solrazo.passenger.rest.v3.models.errors;

public enum RideStatusError {
    UNALLOCATED("unallocated"),
    DECLINED_PAYMENT_METHOD("declined_payment_method"),
    UNKNOWN("")
    ;

    private final String mReason;
    RideStatusError(String reason) {
        this.mReason = reason;
    }

    public String reason() {
        return mReason;
    }

    public static RideStatusError getByVal(String error) {
        for (RideStatusError errors : RideStatusError.values()) {
            if (errors.mReason.equals(error)) {
                return errors;
            }
        }
        return UNKNOWN;
    }
}
