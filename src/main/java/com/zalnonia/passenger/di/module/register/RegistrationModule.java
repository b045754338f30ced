/*
 * Produces the AuthApi service from a supplied Retrofit instance, creating a new one on each call.
 */
package com.zalnonia.passenger.di.module.register;

import com.zalnonia.passenger.rest.service.AuthApi;

import retrofit2.Retrofit;

public class RegistrationModule
{
    public AuthApi createAuthApi(Retrofit retrofit)
    {
        return retrofit.create(AuthApi.class);
    }
}
