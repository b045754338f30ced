/*
 * Turns a Retrofit instance into implementations of four hitch API interfaces via retrofit.create.
 * It also hands out storage, DAO and API objects taken from their static getInstance accessors.
 * Each create method builds a new proxy per call, while the getters build nothing.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;
import com.zalnonia.passenger.rest.service.GrabHitchUserApi;

import retrofit2.Retrofit;

public class GrabHitchRepositoryModule {

    /**
     * Retrofit.create returns a proxy whose calls follow the interface's annotations, using that
     * Retrofit's base URL and converters.
     */
    public GrabHitchAuthApi createGrabHitchAuthApi(Retrofit retrofit) {
        return retrofit.create(GrabHitchAuthApi.class);
    }

    public GrabHitchUserApi createGrabHitchUserApi(Retrofit retrofit) {
        return retrofit.create(GrabHitchUserApi.class);
    }

    public GrabHitchBookingApi createGrabHitchBookingApi(Retrofit retrofit) {
        return retrofit.create(GrabHitchBookingApi.class);
    }

    public GrabHitchFileApi createGrabHitchFileApi(Retrofit retrofit) {
        return retrofit.create(GrabHitchFileApi.class);
    }

    /**
     * Same body as createGrabHitchFileApi; any difference between the two results comes solely
     * from the Retrofit argument supplied.
     */
    public GrabHitchFileApi createGrabHitchFileApiSecondary(Retrofit retrofit) {
        return retrofit.create(GrabHitchFileApi.class);
    }

    GrabHitchAPI getGrabHitchAPI() {
        return GrabHitchAPI.getInstance();
    }

    HitchDriverProfileStorage getHitchDriverProfileStorage() {
        return HitchDriverProfileStorage.getInstance();
    }

    HitchUserStorage getHitchUserStorage() {
        return HitchUserStorage.getInstance();
    }

    public CacheDAO getCacheDAO() {
        return CacheDAO.getInstance();
    }
}
