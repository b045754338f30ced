package com.solrazo.passenger.model;

import com.solrazo.passenger.utils.Logger;

/**
 * state: WAITING, PICKING_UP, DROPPING_OFF, UNALLOCATED, CANCELLED_PASSENGER, PAYING,
 * CANCELLED_DRIVER, CANCELLED_OPERATOR, COMPLETED
 */
public enum HitchBookingStateEnum {
    /**
     * Fallback for unrecognised states
     */
    UNKNOWN(0, "UNKNOWN"),

    /**
     * Searching for driver
     */
    WAITING(10, "WAITING"),

    /**
     * Heading towards pick-up point
     */
    PICKING_UP(20, "PICKING_UP"),

    /**
     * Heading towards drop-off point
     */
    DROPPING_OFF(30, "DROPPING_OFF"),

    /**
     * Numbers are not in declaration order: PAYING (540) is declared before CANCELLED_DRIVER
     * (530). Order comparisons must use getValue(), not ordinal().
     */
    UNALLOCATED(510, "UNALLOCATED"),

    /**
     * Cancelled by Pax
     */
    CANCELLED_PASSENGER(520, "CANCELLED_PASSENGER"),

    /**
     * Trip completed; paying
     */
    PAYING(540, "PAYING"),

    /**
     * Cancelled by Driver
     */
    CANCELLED_DRIVER(530, "CANCELLED_DRIVER"),

    /**
     * Cancelled by Operator
     */
    CANCELLED_OPERATOR(535, "CANCELLED_OPERATOR"),

    /**
     * Paid; end of trip
     */
    COMPLETED(550, "COMPLETED");

    private final int mValue;
    private final String mServerValue;


    HitchBookingStateEnum(int value, String serverValue) {
        this.mValue = value;
        this.mServerValue = serverValue;
    }

    public int getValue() {
        return this.mValue;
    }

    public String getServerValue() {
        return this.mServerValue;
    }


    /**
     * An unmatched or null string is logged and mapped to UNKNOWN. Null never throws here, because
     * equals(null) is false.
     */
    public static HitchBookingStateEnum getByString(String serverValue) {
        for (HitchBookingStateEnum hbse : HitchBookingStateEnum.values()) {
            if (hbse.getServerValue().equals(serverValue)) {
                return hbse;
            }
        }

        Logger.error(HitchBookingStateEnum.class.getSimpleName(), "Unknown state detected: " + serverValue);
        return UNKNOWN;
    }

    /**
     * Every value is unique, so the lookup is unambiguous. 0 returns UNKNOWN without logging; any
     * other unmatched value is logged first.
     */
    public static HitchBookingStateEnum getByValue(int dbValue) {
        for (HitchBookingStateEnum hbse : HitchBookingStateEnum.values()) {
            if (hbse.getValue() == dbValue) {
                return hbse;
            }
        }

        Logger.error(HitchBookingStateEnum.class.getSimpleName(), "Unknown state detected: " + dbValue);
        return UNKNOWN;
    }
}
