/*
 * Fills the watchTower field of a TaxiTypeList from a Provider, asking the provider for a value on
 * each injection.
 */
package com.zalnonia.passenger.booking.taxitype;

import com.solrazo.passenger.base.features.WatchTower;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiTypeList_MembersInjector implements MembersInjector<TaxiTypeList> {
    private final Provider<WatchTower> watchTowerProvider;

    public TaxiTypeList_MembersInjector(Provider<WatchTower> watchTowerProvider) {
        // The assert runs only with assertions enabled; without them a null provider is accepted
        // here.
        assert watchTowerProvider != null;
        this.watchTowerProvider = watchTowerProvider;
    }

    public static MembersInjector<TaxiTypeList> create(Provider<WatchTower> watchTowerProvider) {

        return new TaxiTypeList_MembersInjector(watchTowerProvider);
    }

    @Override
    public void injectMembers(TaxiTypeList instance) {
        injectWatchTower(instance);
    }

    public void injectWatchTower(TaxiTypeList instance) {
        // A null target throws instead of being skipped. Each call asks the provider again, so
        // whether instances are shared depends on the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.watchTower = watchTowerProvider.get();
        }
    }
}
