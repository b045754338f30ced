package com.solrazo.passenger.rest.model.rewards;

import java.util.List;

/**
 * Why a reward cannot be used for a booking, and whether the passenger can correct it.
 */
public class InvalidTypeAndReason {

    private String type;
    private List<String> reasons;
    private boolean correctable;

    public String getType() {
        return type;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public boolean isCorrectable() {
        return correctable;
    }
}
