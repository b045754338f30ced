/*
 * Lists the business categories and maps each to the string the server uses for it, with lookup by
 * that string.
 */
package com.solrazo.passenger.rest.v3.models;

public enum Business {
    TRANSPORTATION("Transport"),
    FOOD("Food"),
    DELIVERY("Delivery");

    private final String mServerValue;

    Business(final String serverValue) {
        mServerValue = serverValue;
    }

    /**
     * Returns the same server string that getByVal matches on, e.g. "Transport" for
     * TRANSPORTATION.
     */
    public String getAnalyticsName() {
        return mServerValue;
    }

    /**
     * Compares ignoring case and returns null when nothing matches: "food" gives FOOD, "Taxi"
     * gives null, and a null argument matches nothing, so it also gives null.
     */
    public static Business getByVal(final String serverValue) {
        for (final Business business : values()) {
            if (business.mServerValue.equalsIgnoreCase(serverValue)) {
                return business;
            }
        }
        return null;
    }
}
