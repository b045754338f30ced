/*
 * Turns a Retrofit instance into a ClientApi implementation by calling Retrofit's create with the
 * ClientApi interface.
 */
package com.zalnonia.passenger.di.module.splash;

import com.zalnonia.passenger.rest.service.ClientApi;

import retrofit2.Retrofit;

public class ClientRepositoryModule {

    public ClientApi createClientApi(final Retrofit retrofit) {
        return retrofit.create(ClientApi.class);
    }
}
