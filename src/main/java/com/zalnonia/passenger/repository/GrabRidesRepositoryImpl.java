/*
 * Passes ride calls through to IGrabRidesApi. createRide converts the booking and driver key into
 * a RideRequest, and the status and cancel calls forward the ride id unchanged. No response mapper
 * is applied, so the API's Singles reach subscribers as returned.
 */
package com.zalnonia.passenger.repository;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.v3.models.requests.RideRequest;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Grab-rides repository implementation
 */
public class GrabRidesRepositoryImpl implements GrabRidesRepository {

    private IGrabRidesApi rideApi;

    public GrabRidesRepositoryImpl(IGrabRidesApi grabRidesApi) {
        rideApi = grabRidesApi;
    }

    @Override
    public Single<RideResponse> createRide(Booking booking, String driverKey) {
        // The request is built when createRide is called, so any exception from the conversion is
        // thrown to the caller rather than through the Single.
        RideRequest request = RideRequest.createFrom(booking, driverKey);
        return rideApi.createRide(request);
    }

    @Override
    public Single<RideStatusResponse> getRideStatus(String rideId) {
        return rideApi.getRideStatus(rideId);
    }

    @Override
    public Single<Response<Void>> cancelRide(String rideId) {
        // The raw Response is returned so callers can inspect the status code of the empty-body
        // reply.
        return rideApi.cancelRide(rideId);
    }
}
