/*
 * Exposes CacheDAO.getInstance(), reached through GrabHitchRepositoryModule.getCacheDAO, as a
 * Factory; no new DAO is created here.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.db.dao.CacheDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabHitchRepositoryModule_ProvideCacheDaoFactory implements Factory<CacheDAO> {

    private final GrabHitchRepositoryModule module;

    /**
     * Asserted non-null only when assertions are on.
     */
    public GrabHitchRepositoryModule_ProvideCacheDaoFactory(GrabHitchRepositoryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CacheDAO get() {
        // A null from getInstance() is rejected with NullPointerException rather than injected.
        return Preconditions.checkNotNull(module.getCacheDAO(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CacheDAO> create(GrabHitchRepositoryModule module) {
        return new GrabHitchRepositoryModule_ProvideCacheDaoFactory(module);
    }
}
