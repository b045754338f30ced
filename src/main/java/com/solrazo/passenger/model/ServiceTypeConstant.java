package com.solrazo.passenger.model;

/**
 * Service type names as the server sends them (the pin type of a service, or the vehicle type of
 * a Hitch driver). Callers compare them ignoring case.
 */
public final class ServiceTypeConstant {

    public static final String SERVICE_TYPE_TAXI = "TAXI";
    public static final String SERVICE_TYPE_CAR = "CAR";
    public static final String SERVICE_TYPE_BIKE = "BIKE";

    private ServiceTypeConstant() {
    }
}
