/*
 * Sets SetupPinFragment.presenter from a Provider each time injectMembers runs.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import com.zalnonia.passenger.grabpin.contracts.SetupPinContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupPinFragment_MembersInjector implements MembersInjector<SetupPinFragment> {
    private final Provider<SetupPinContract.Presenter> presenterProvider;

    public SetupPinFragment_MembersInjector(Provider<SetupPinContract.Presenter> mPresenterProvider) {
        // The null check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SetupPinFragment> create(Provider<SetupPinContract.Presenter> mPresenterProvider) {
        return new SetupPinFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SetupPinFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get; whether that returns a fresh presenter depends on the
            // provider.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
