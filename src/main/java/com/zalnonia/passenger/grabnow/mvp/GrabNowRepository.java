/*
 * Contract for one asynchronous request that returns driver pairing info for a booking at a given
 * location and service type.
 */
package com.zalnonia.passenger.grabnow.mvp;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;

import io.reactivex.Single;

public interface GrabNowRepository {
    Single<PairingDriverInfo> pairingDriver(double lat, double lng, String bookingId, int serviceType);
}
