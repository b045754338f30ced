/*
 * Assigns the fragment's presenter field from a provider. injectMembers casts its argument and
 * delegates to injectFragment, which rejects null and stores whatever the provider returns, so the
 * fragment has a presenter before it calls start.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchDriverEditVehicleFragment_MembersInjector
        implements MembersInjector {
    private final Provider<HitchDriverEditVehicleContract.Presenter> mPresenterProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFragment((HitchDriverEditVehicleFragment) instance);
    }

    public HitchDriverEditVehicleFragment_MembersInjector(Provider<HitchDriverEditVehicleContract.Presenter> presenterProvider) {
        // The assert runs only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later on get.
        assert presenterProvider != null;
        mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<HitchDriverEditVehicleFragment>
    create(Provider<HitchDriverEditVehicleContract.Presenter> presenterProvider) {
        return new HitchDriverEditVehicleFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(HitchDriverEditVehicleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider decides whether each call yields a new presenter or a shared one.
        instance.mPresenter = mPresenterProvider.get();
    }
}
