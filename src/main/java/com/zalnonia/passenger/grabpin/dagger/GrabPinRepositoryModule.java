/*
 * Obtains the IGrabPinAPI client by having Retrofit create an implementation of that interface.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.repo.IGrabPinAPI;

import retrofit2.Retrofit;

public class GrabPinRepositoryModule {
    IGrabPinAPI createGrabPinApi(Retrofit retrofit) {
        return retrofit.create(IGrabPinAPI.class);
    }
}
