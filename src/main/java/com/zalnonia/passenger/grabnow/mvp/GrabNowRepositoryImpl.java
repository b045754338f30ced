/*
 * Implements the repository by passing every argument unchanged to the injected API and returning
 * its Single as is, adding no threading, retry or mapping of its own.
 */
package com.zalnonia.passenger.grabnow.mvp;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.solrazo.passenger.rest.service.IGrabNowApi;

import io.reactivex.Single;

public class GrabNowRepositoryImpl implements GrabNowRepository {

    private IGrabNowApi api;

    public GrabNowRepositoryImpl(IGrabNowApi grabNowApi){
        this.api = grabNowApi;
    }

    @Override
    public Single<PairingDriverInfo> pairingDriver(double lat, double lng, String bookingId, int serviceType) {
        return api.pairingDriver(lat, lng,  bookingId, serviceType);
    }
}
