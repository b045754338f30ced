/*
 * Callback that receives the ride when WearGetRide.fetchRide succeeds.
 */
package com.zalnonia.passenger.wear;

import com.solrazo.passenger.rest.v3.models.response.RideResponse;

public interface OnRideLoaded
{
    void onRideLoaded(RideResponse rideResponse);
}
