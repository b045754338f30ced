/*
 * Creates the AuthApi service from whichever Retrofit instance is passed in, making a new one on
 * each call.
 */
package com.zalnonia.passenger.di.module.register;

import com.zalnonia.passenger.rest.service.AuthApi;

import retrofit2.Retrofit;

public class AuthRepositoryModule
{
    public AuthApi createAuthApi(Retrofit retrofit)
    {
        return retrofit.create(AuthApi.class);
    }
}
