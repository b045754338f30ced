package com.solrazo.passenger.rest.model.hitch;

/**
 * Where the driver of a Hitch booking is now, and the minutes until pick-up. Missing values
 * read as 0, which the tracking screen treats as no position.
 */
public class HitchTrackingResponse extends DefaultHitchResponse {

    private double lat;
    private double lon;
    private double eta;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getEta() {
        return eta;
    }
}
