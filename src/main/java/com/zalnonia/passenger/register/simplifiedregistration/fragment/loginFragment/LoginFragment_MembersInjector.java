/*
 * Sets LoginFragment's presenter field from a provider each time injectMembers is called, so each
 * injection takes a fresh value from that provider. The assignment writes the field directly, so
 * it only works while that field is not private and this class stays in the fragment's package.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<LoginFragmentContract.Presenter> presenterProvider;

    public LoginFragment_MembersInjector(
            Provider<LoginFragmentContract.Presenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.presenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginFragment> create(
            Provider<LoginFragmentContract.Presenter> mPresenterProvider) {
        return new LoginFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // A null target fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
