/*
 * Builds the IPassengerAPI by letting the supplied Retrofit instance create an implementation of
 * that interface.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.service.IPassengerAPI;

import retrofit2.Retrofit;

public class PassengerRepositoryModule {

    public IPassengerAPI providePassengerAPI(Retrofit retrofit) {
        return retrofit.create(IPassengerAPI.class);
    }
}
