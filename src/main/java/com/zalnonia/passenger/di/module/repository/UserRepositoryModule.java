package com.zalnonia.passenger.di.module.repository;

import com.zalnonia.passenger.rest.service.UserApi;

import retrofit2.Retrofit;

/**
 * This module provide rest services for the repository
 */
public class UserRepositoryModule {

    /**
     * Each call asks Retrofit for a fresh UserApi implementation.
     */
    public UserApi createUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }
}
