/*
 * Fills SuggestRestaurantFragment's presenter field from a Provider under Dagger's MembersInjector
 * contract. Each injectMembers call asks the provider again, so whether a fragment gets a shared
 * or a fresh presenter depends on the provider.
 */
package com.zalnonia.passenger.grabfood.suggest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestRestaurantFragment_MembersInjector implements MembersInjector<SuggestRestaurantFragment> {
    private final Provider<MallSuggestContract.IPresenter> presenterProvider;

    public SuggestRestaurantFragment_MembersInjector(Provider<MallSuggestContract.IPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SuggestRestaurantFragment instance) {
        if (instance == null) {
            // A null fragment fails fast with NullPointerException instead of silently skipping
            // injection.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<SuggestRestaurantFragment> create(Provider<MallSuggestContract.IPresenter> presenterProvider) {
        return new SuggestRestaurantFragment_MembersInjector(presenterProvider);
    }
}
