/*
 * Links three views of a driver's job state: the string the server sends, an int code for stored
 * values, and the journey state of a trip. Each constant pairs a server string with a code, and
 * two lookups scan values() in declaration order, falling back to UNKNOWN on no match. Some codes
 * are shared by two constants, so the two lookups are not mirror images.
 */
package com.solrazo.passenger.model;

import com.solrazo.passenger.rest.v3.models.JourneyState;

public enum DriverStateEnum {
    /**
     * Its server value is the empty string, so getByString("") returns UNKNOWN through the normal
     * match as well as through the fallback.
     */
    UNKNOWN(0, ""),
    COMPLETED(1, "COMPLETED"),
    PICKING_UP(2, "PICKING_UP"),
    DROPPING_OFF(3, "DROPPING_OFF"),
    ADVANCE_AWARDED(4, "ADVANCE_AWARDED"),
    /**
     * Shares code 4 with ADVANCE_AWARDED, as READY_ADVANCE, BROADCASTED, SURFACED and NEVERECEIVED
     * share the code of the constant above them. getByValue(4) therefore always yields
     * ADVANCE_AWARDED, and converting the alias to an int and back loses it.
     */
    ADVANCEAWARDED(4, "ADVANCE-AWARDED"),
    AWARDED(5, "AWARDED"),
    READY(6, "READY"),
    READY_ADVANCE(6, "READY_ADVANCE"),
    BID(7, "BID"),
    BROADCAST(8, "BROADCAST"),
    BROADCASTED(8, "BROADCASTED"),
    LOADED(9, "LOADED"),
    SURFACED(9, "SURFACED"),
    DECLINED(10, "DECLINED"),
    BID_CANCELLED(11, "BID_CANCELLED"),
    IGNORED(12, "IGNORED"),
    UNREAD(13, "UNREAD"),
    REJECTED(14, "REJECTED"),
    REJECTED_ACK(15, "REJECTED_ACK"),
    NOT_ONLINE(16, "NOT_ONLINE"),
    WON_ANOTHER_JOB(17, "WON_ANOTHER_JOB"),
    DRIVER_ABORT(18, "DRIVER_ABORT"),
    PASSENGER_NO_SHOW(19, "PASSENGER_NO_SHOW"),
    NEVER_RECEIVED(20, "NEVER_RECEIVED"),
    NEVERECEIVED(20, "NEVERECEIVED"),
    CANCELLED_ACK(21, "CANCELLED_ACK"),
    NO_CREDIT(22, "NO_CREDIT"),
    NOT_ACTIVATED(23, "NOT_ACTIVATED"),
    UNKNOWN_ERROR(24, "UNKNOWN_ERROR");

    private final int mValue;
    private final String mServerValue;


    /**
     * Matching is exact and case-sensitive, because equals is called on each constant's string. A
     * null argument matches nothing and returns UNKNOWN rather than throwing.
     */
    public static DriverStateEnum getByString(String serverValue) {
        for (DriverStateEnum dse : DriverStateEnum.values()) {
            if (dse.getServerValue().equals(serverValue)) {
                return dse;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the first declared constant with the code, so getByValue(9) gives LOADED and never
     * SURFACED; unlisted codes such as 25 give UNKNOWN.
     */
    public static DriverStateEnum getByValue(int dbValue) {
        for (DriverStateEnum dse : DriverStateEnum.values()) {
            if (dse.getValue() == dbValue) {
                return dse;
            }
        }
        return UNKNOWN;
    }

    DriverStateEnum(int value, String serverValue) {
        this.mValue = value;
        this.mServerValue = serverValue;
    }

    public String getServerValue() {
        return mServerValue;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Maps a journey state to a driver state; anything that is neither a pick-up
     * nor a drop-off is treated as "DRIVER_ABORT".
     */
    public static DriverStateEnum getDriverState(JourneyState state) {
        // Switching on a null JourneyState throws NullPointerException before any case is tried.
        switch (state) {
            case PICKUP_USER:
            case PICKUP_OTHER:
                return DriverStateEnum.PICKING_UP;
            case DROPOFF_USER:
            case DROPOFF_OTHER:
                return DriverStateEnum.DROPPING_OFF;
            default:
                return DriverStateEnum.DRIVER_ABORT;
        }
    }

}
