package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of updating the driver's vehicle.
 */
public class HitchVehicleUpdateResponse extends DefaultHitchResponse {
}
