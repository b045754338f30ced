package com.zalnonia.passenger.di.module.repository;

import com.zalnonia.passenger.rest.service.PassengerApi;

import retrofit2.Retrofit;

/**
 * This module provide rest services for the repository
 */
public class PassengerRepositoryModule {

    /**
     * Each call asks Retrofit for a fresh PassengerApi implementation.
     */
    public PassengerApi createPassengerApi(Retrofit retrofit) {
        return retrofit.create(PassengerApi.class);
    }
}
