/*
 * Dagger members injector for GCMManager: it holds one provider per dependency, and injectMembers
 * copies a fresh value from each into the manager's package-private fields. GCMManager reaches it
 * through the application component in its inject step.
 */
package com.zalnonia.passenger.gcm;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMManager_MembersInjector implements MembersInjector<GCMManager> {
    private final Provider<IBookingDao> bookingDaoProvider;

    private final Provider<WatchTower> watchTowerProvider;

    public GCMManager_MembersInjector(
            Provider<IBookingDao> mBookingDaoProvider,
            Provider<WatchTower> mWatchTowerProvider) {
        // These asserts take effect only when Java assertions are enabled.
        assert mBookingDaoProvider != null;
        this.bookingDaoProvider = mBookingDaoProvider;
        assert mWatchTowerProvider != null;
        this.watchTowerProvider = mWatchTowerProvider;
    }

    public static MembersInjector<GCMManager> create(
            Provider<IBookingDao> mBookingDaoProvider,
            Provider<WatchTower> mWatchTowerProvider) {
        return new GCMManager_MembersInjector(mBookingDaoProvider, mWatchTowerProvider);
    }

    @Override
    public void injectMembers(GCMManager instance) {
        // A null target fails at once rather than leaving the manager without its DAO and feature
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.bookingDao = this.bookingDaoProvider.get();
        instance.watchTower = this.watchTowerProvider.get();
    }
}
