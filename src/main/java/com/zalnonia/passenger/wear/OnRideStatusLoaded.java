/*
 * Callback that receives the status when WearGetRide.fetchRideStatus succeeds.
 */
package com.zalnonia.passenger.wear;

import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

public interface OnRideStatusLoaded
{
    void onRideStatusLoaded(RideStatusResponse rideStatusResponse);
}
