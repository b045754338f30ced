package com.zalnonia.passenger.repository;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Grab-rides repository
 */
public interface GrabRidesRepository {

    /**
     * Creates a ride from the provided booking and driver key
     *
     * @param booking          booking data
     * @param driverKey        driverKey
     * @return reactive object
     */
    Single<RideResponse> createRide(Booking booking, String driverKey);

    /**
     * Get ride Status and information
     *
     * @param rideId request status
     * @return Reactive object
     */
    Single<RideStatusResponse> getRideStatus(String rideId);

    /**
     * Cancel ride
     * Empty body response
     *
     * @param rideId request cancellation
     * @return no content object
     */
    Single<Response<Void>> cancelRide(String rideId);
}
