/*
 * Maps the journey-step strings the server sends to enum constants. Each constant is flagged with
 * whether the step belongs to another rider rather than the user. Lookup falls back to UNKNOWN and
 * logs a warning when nothing matches.
 */
package com.solrazo.passenger.rest.v3.models;

import com.solrazo.passenger.utils.Logger;

public enum JourneyState {
    PICKUP_USER ("PICKUP_USER", false),
    DROPOFF_USER ("DROPOFF_USER", false),
    PICKUP_OTHER ("PICKUP_OTHER", true),
    DROPOFF_OTHER ("DROPOFF_OTHER", true),
    UNKNOWN ("UNKNOWN", false);

    private String mServerValue;
    private boolean mIsOtherRider;

    JourneyState (String serverValue, boolean isOtherRider) {
        mServerValue = serverValue;
        mIsOtherRider = isOtherRider;
    }

    public boolean isOtherRider() {
        return mIsOtherRider;
    }

    public String getServerValue() {
        return mServerValue;
    }

    public static JourneyState getByString(String serverValue) {
        for (JourneyState state : JourneyState.values()) {
            // equals is called on the constant's value, so a null serverValue matches no constant
            // and ends in UNKNOWN rather than throwing.
            if (state.getServerValue().equals(serverValue)) {
                return state;
            }
        }

        Logger.warn(JourneyState.class.getSimpleName(), "Unknown state detected: " + serverValue);
        return UNKNOWN;
    }
}
