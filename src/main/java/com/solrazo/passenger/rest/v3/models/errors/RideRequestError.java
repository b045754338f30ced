/*
 * Converts between ride-request failure constants and their reason strings: reason() gives the
 * string, while getByVal scans values() for an exact, case-sensitive match and otherwise returns
 * UNKNOWN, including for null.
 */
package com.solrazo.passenger.rest.v3.models.errors;

public enum RideRequestError {
    DECLINED_RIDE_REQUEST("declined_ride_request"),
    EXPIRED_QUOTE("expired_quote"),
    INVALID_QUOTE("invalid_quote"),
    INVALID_REWARD("invalid_reward"),
    EXPIRED_REWARD("expired_reward"),
    CASH_ONLY("cash_only"),
    VIOLATED_GROUP_POLICY("violated_group_policy"),
    BLACKLISTED_DEVICE("blacklisted_device"),
    BANNED_PAX("banned_pax"),
    INSUFFICIENT_CREDIT_BALANCE("insufficient_credit_balance"),
    /**
     * The constant name is singular but its reason string is "invalid_parameters", so
     * getByVal("invalid_parameter") yields UNKNOWN.
     */
    INVALID_PARAMETER("invalid_parameters"),
    CONCURRENT_RIDE("concurrent_ride"),
    UNKNOWN("")
    ;

    private final String mReason;
    RideRequestError(String reason) {
        this.mReason = reason;
    }

    public String reason() {
        return mReason;
    }

    public static RideRequestError getByVal(String error) {
        for (RideRequestError errors : RideRequestError.values()) {
            if (errors.mReason.equals(error)) {
                return errors;
            }
        }
        return UNKNOWN;
    }
}
