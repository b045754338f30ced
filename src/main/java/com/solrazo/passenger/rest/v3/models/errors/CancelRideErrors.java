/*
 * Maps a reason string to a cancel-ride error constant by a linear search over the constants,
 * returning UNKNOWN for null or unlisted input.
 */
package com.solrazo.passenger.rest.v3.models.errors;

public enum CancelRideErrors {
    COMPLETED_RIDE("completed_ride"),
    UNKNOWN("")
    ;

    private final String mReason;
    CancelRideErrors(String reason) {
        this.mReason = reason;
    }

    public static CancelRideErrors getByVal(String error) {
        for (CancelRideErrors errors : CancelRideErrors.values()) {
            if (errors.mReason.equals(error)) {
                return errors;
            }
        }
        return UNKNOWN;
    }
}
