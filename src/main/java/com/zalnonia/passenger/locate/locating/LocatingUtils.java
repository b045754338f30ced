package com.zalnonia.passenger.locate.locating;

import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.DriverStateEnum;

import java.util.Comparator;

class LocatingUtils {
    /**
     * Gives a comparator on drivers that orders them based on their state:
     * assigned drivers first, then drivers that bid, then all others.
     *
     * @return {@link Comparator<Driver>} driver comparator, sorts drivers based on state
     */
    static Comparator<Driver> driverComparator() {
        return new Comparator<Driver>() {
            @Override
            public int compare(Driver lhs, Driver rhs) {
                return compareStates(lhs, rhs);
            }

            /**
             * Compare two drivers based on their states. Drivers which are
             * assigned have the highest rank, followed by drivers which bid.
             *
             * @param lhs {@link Driver}
             * @param rhs {@link Driver}
             * @return int value, 0 if both drivers have the same state, less than
             * 0 if lhs comes first, and greater than 0 if rhs comes first
             */
            public int compareStates(Driver lhs, Driver rhs) {
                int result = 0;
                // Both drivers must have a non-null state; equals() is called on lhsState.
                DriverStateEnum lhsState = lhs.getState();
                DriverStateEnum rhsState = rhs.getState();
                // If they have the same state, theyre equal
                if (!lhsState.equals(rhsState)) {
                    // If the rhs is assigned and the lhs is not, the rhs comes first
                    if (isAssigned(rhsState)) {
                        // Two different assigned states, such as READY and PICKING_UP, leave
                        // result at 0 and rank equal.
                        if (!isAssigned(lhsState)) {
                            result = 1;
                        }
                    } else if (isBid(rhsState)) {
                        // If lhs is also BID the states would be equal and handled above, so this
                        // branch always sets a result.
                        if (!isBid(lhsState)) {
                            // If the rhs bid and the lhs did not, an assigned
                            // lhs comes first, otherwise the rhs
                            result = isAssigned(lhsState) ? -1 : 1;
                        }
                    } else {
                        // When the rhs state isnt bid or assigned, an assigned
                        // or bid lhs comes first, otherwise they rank equal
                        result = (isAssigned(lhsState) || isBid(lhsState)) ? -1 : 0;
                    }
                }

                return result;
            }
        };
    }

    private static boolean isBid(DriverStateEnum state) {
        // Only BID counts as a bid; broadcast and loaded states are neither bid nor assigned.
        return state == DriverStateEnum.BID;
    }

    private static boolean isAssigned(DriverStateEnum state) {
        // Both ADVANCE_AWARDED and ADVANCEAWARDED count as assigned, as do the trip states through
        // COMPLETED.
        switch (state) {
            case READY:
            case AWARDED:
            case READY_ADVANCE:
            case DROPPING_OFF:
            case PICKING_UP:
            case COMPLETED:
            case ADVANCEAWARDED:
            case ADVANCE_AWARDED:
                return true;

            default:
                return false;

        }
    }
}
