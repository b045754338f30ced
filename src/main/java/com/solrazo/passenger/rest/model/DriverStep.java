/*
 * Holds one step of a driver's plan as parsed from JSON: booking codes, a step id, the plan state
 * and an optional place with coordinates. The getters derive the booking code and the pick-up flag
 * from the step id, and DriverPlan filters steps by comparing getDriverState with the state
 * constants here.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverStep {

    List<String> bookingCodes;

    public String getDriverState() {
        return driverState;
    }

    String stepId;

    /**
     * Gson fills driverState from the JSON key planState.
     */
    @SerializedName(value = "planState")
    String driverState;

    Place place;

    static class Place {
        double latitude;
        double longitude;
    }

    // the step id is the booking code followed by a separator and the step kind ('P' for pick-up)
    public String getBookingCode() { return stepId.substring(0, stepId.length() - 2); }
    /**
     * stepId must be non-null and at least two characters long. For the id "B1_P", getBookingCode
     * gives "B1" and this method returns true.
     */
    public boolean isPickingUpStep() {
        return stepId.charAt(stepId.length() - 1) == 'P';
    }

    /**
     * A step without a place reports 0.0 for both coordinates.
     */
    public double getPlaceLatitude() {
        return place == null ? 0.0 : place.latitude;
    }

    public double getPlaceLongitude() {
        return place == null ? 0.0 : place.longitude;
    }

    /**
     * Plain strings compared with equals against driverState, so a state not listed here matches
     * none of them.
     */
    public final static String PROVISIONALLY_PLANNED  = "PROVISIONALLY_PLANNED";
    public final static String DRIVER_ACCEPTED        = "DRIVER_ACCEPTED";
    public final static String ACTIVE                 = "ACTIVE";
    public final static String COMPLETED              = "COMPLETED";
    public final static String UNASSIGNED             = "UNASSIGNED";
    public final static String CANCELLED              = "CANCELLED";
    public final static String REJECTED               = "REJECTED";

}
