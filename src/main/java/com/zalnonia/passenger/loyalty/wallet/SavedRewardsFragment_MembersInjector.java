/*
 * Dagger members injector that sets SavedRewardsFragment.presenter by calling its Provider once
 * for each injectMembers call.
 */
package com.zalnonia.passenger.loyalty.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedRewardsFragment_MembersInjector implements MembersInjector<SavedRewardsFragment> {
    private final Provider<SavedRewardsContract.IPresenter> presenterProvider;

    public SavedRewardsFragment_MembersInjector(Provider<SavedRewardsContract.IPresenter> mPresenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider fails later,
        // at injection.
        assert mPresenterProvider != null;
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SavedRewardsFragment> create(Provider<SavedRewardsContract.IPresenter> mPresenterProvider) {
        return new SavedRewardsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SavedRewardsFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
