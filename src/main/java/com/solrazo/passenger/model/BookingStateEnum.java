/*
 * Maps each booking state to an integer code, a server string and a coarser RideStatus group. Both
 * lookups scan values() in declaration order and return the first match. When nothing matches,
 * they log a warning and fall back to UNKNOWN.
 */
package com.solrazo.passenger.model;

import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.utils.Logger;

public enum BookingStateEnum {

    UNKNOWN                (0, "", RideStatus.UNKNOWN),
    /**
     * Shares code 2 with BROADCAST; since getByValue returns the first match, getByValue(2) always
     * gives PENDING_NOMINATION and never BROADCAST.
     */
    PENDING_NOMINATION     (2, "PENDING_NOMINATION", RideStatus.ALLOCATING),
    BROADCAST              (2, "BROADCAST", RideStatus.ALLOCATING),
    BIDDING                (3, "BIDDING", RideStatus.ALLOCATING),
    CONFIRMED              (4, "CONFIRMED", RideStatus.ALLOCATED),
    AWARDED                (5, "AWARDED", RideStatus.ALLOCATED),
    PICKING_UP             (6, "PICKING_UP", RideStatus.ALLOCATED),
    DROPPING_OFF           (7, "DROPPING_OFF", RideStatus.ALLOCATED),
    COMPLETED              (8, "COMPLETED", RideStatus.COMPLETED),
    CANCELLED_PASSENGER    (9, "CANCELLED_PASSENGER", RideStatus.CANCELLED),
    CANCELLED_OPERATOR     (10, "CANCELLED_OPERATOR", RideStatus.CANCELLED),
    CANCELLED_DRIVER       (11, "CANCELLED_DRIVER", RideStatus.CANCELLED),
    UNALLOCATED            (12, "UNALLOCATED", RideStatus.CANCELLED),
    ADVANCE_AWARDED        (13, "ADVANCE_AWARDED", RideStatus.ALLOCATED),
    COMPLETED_CUSTOMER     (100, "COMPLETED_CUSTOMER", RideStatus.COMPLETED),
    ;
    private final int mValue;
    private final String mServerValue;
    private final RideStatus mRideStatus;

    private BookingStateEnum(int value, String serverValue, RideStatus rideStatus) {
        this.mValue = value;
        this.mServerValue = serverValue;
        this.mRideStatus = rideStatus;
    }

    public int getValue() {
        return mValue;
    }

    public String getServerValue() {
        return mServerValue;
    }

    public RideStatus getRideStatus() {
        return mRideStatus;
    }

    public static BookingStateEnum getByString(final String stringState) {
        for(BookingStateEnum bse : BookingStateEnum.values()) {
            // The comparison is exact and case-sensitive, and a null argument matches no entry, so
            // it ends as UNKNOWN with a warning.
            if(bse.getServerValue().equals(stringState)) {
                return bse;
            }
        }
        Logger.warn(BookingStateEnum.class.getSimpleName(), "Unknown state detected: " + stringState);
        return UNKNOWN;
    }

    /**
     * For example, 100 returns COMPLETED_CUSTOMER, while 1 matches no entry and returns UNKNOWN
     * after a warning.
     */
    public static BookingStateEnum getByValue(final int dbValue) {
        for(BookingStateEnum bse : BookingStateEnum.values()) {
            if(bse.getValue() == dbValue) {
                return bse;
            }
        }
        Logger.warn(BookingStateEnum.class.getSimpleName(), "Unknown state detected: " + dbValue);
        return UNKNOWN;
    }
}
