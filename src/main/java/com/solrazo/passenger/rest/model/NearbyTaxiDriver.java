package com.solrazo.passenger.rest.model;

import java.io.Serializable;

/**
 * Position of one available car near the passenger. Serializable because the booking screen keeps
 * the drivers per taxi type in its saved state.
 */
public class NearbyTaxiDriver implements Serializable {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
