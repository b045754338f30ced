/*
 * Retrofit declaration of one endpoint that looks up pairing driver info for a pick-up point, a
 * driver key and a service ID. It emits the parsed PairingDriverInfo through an RxJava Single.
 */
package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGrabNowApi {

    /**
     * The pick-up coordinates are sent under the query names latitude and longitude.
     */
    @GET("api/passenger/v3/pairing-driver")
    Single<PairingDriverInfo> pairingDriver(
            @Query("latitude") double pickUpLatitude,
            @Query("longitude") double pickUpLongitude,
            @Query("driverKey") String driverKey,
            @Query("serviceID") int serviceID
    );

}
