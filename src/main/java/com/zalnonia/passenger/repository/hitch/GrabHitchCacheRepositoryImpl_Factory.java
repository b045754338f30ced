/*
 * Dagger factory that builds a GrabHitchCacheRepositoryImpl from a CacheDAO and a PreferenceUtils,
 * each fetched from its own provider. Every get() call goes through newInstance(), so it
 * constructs a new repository and asks both providers again. Whether those providers hand back
 * shared objects depends on how they are bound.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabHitchCacheRepositoryImpl_Factory implements Factory<GrabHitchCacheRepositoryImpl> {
    private final Provider<CacheDAO> cacheDaoProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public GrabHitchCacheRepositoryImpl_Factory(Provider<CacheDAO> cacheDAOProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored, and it fails at the first get().
        assert cacheDAOProvider != null;
        this.cacheDaoProvider = cacheDAOProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public GrabHitchCacheRepositoryImpl newInstance() {
        return new GrabHitchCacheRepositoryImpl(
                cacheDaoProvider.get(), preferenceUtilsProvider.get()
        );
    }

    public static Factory<GrabHitchCacheRepositoryImpl> create(Provider<CacheDAO> cacheDaoProvider, Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new GrabHitchCacheRepositoryImpl_Factory(cacheDaoProvider, preferenceUtilsProvider);
    }

    @Override
    public GrabHitchCacheRepositoryImpl get() {
        return newInstance();
    }
}
