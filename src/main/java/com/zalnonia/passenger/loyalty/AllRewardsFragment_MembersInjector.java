/*
 * Fills AllRewardsFragment's presenter field from a javax.inject Provider, as a Dagger
 * MembersInjector. Each injectMembers call calls get() once and stores whatever instance the
 * provider returns.
 */
package com.zalnonia.passenger.loyalty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRewardsFragment_MembersInjector implements MembersInjector<AllRewardsFragment> {
    private final Provider<AllRewardsContract.IPresenter> mPresenterProvider;

    public AllRewardsFragment_MembersInjector(Provider<AllRewardsContract.IPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.mPresenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AllRewardsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writing the field directly is why the fragment's presenter field cannot be private.
        instance.mPresenter = this.mPresenterProvider.get();
    }

    public static MembersInjector<AllRewardsFragment> create(Provider<AllRewardsContract.IPresenter> presenterProvider) {
        return new AllRewardsFragment_MembersInjector(presenterProvider);
    }
}
