/*
 * Static methods forming a chain in which each step takes the previous step's output: a Retrofit
 * becomes an IGrabServicesAPI, that API is wrapped in a new GrabServicesRepositoryImpl, and the
 * repository is passed to a new IntermediatePassengerAPI.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.zalnonia.passenger.booking.repository.GrabServicesRepositoryImpl;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;

import retrofit2.Retrofit;

public class GrabRepositoryModule {

    public static IGrabServicesAPI createGrabServicesApi(
            Retrofit retrofit) {
        // Retrofit.create builds a proxy that implements the interface from its method
        // annotations.
        return retrofit.create(IGrabServicesAPI.class);
    }

    public static IGrabServicesRepository createGrabServicesRepository(
            IGrabServicesAPI grabServicesAPI) {
        return new GrabServicesRepositoryImpl(grabServicesAPI);
    }

    public static IntermediatePassengerAPI createIntermediatePassengerApi(
            IGrabServicesRepository grabServicesRepository) {

        return new IntermediatePassengerAPI(grabServicesRepository);
    }
}
