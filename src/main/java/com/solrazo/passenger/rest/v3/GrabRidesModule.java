package com.solrazo.passenger.rest.v3;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;

import retrofit2.Retrofit;

public class GrabRidesModule {

    /**
     * Retrofit builds a new proxy implementation each time this is called.
     */
    public IGrabRidesApi provideGrabRidesApi(Retrofit retrofit) {
        return retrofit.create(IGrabRidesApi.class);
    }

}
