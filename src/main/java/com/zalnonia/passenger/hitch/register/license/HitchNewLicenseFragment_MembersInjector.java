/*
 * Dagger members injector that fills the fragment's package-visible presenter field from a
 * provider; the presenter field is the only member it sets.
 */
package com.zalnonia.passenger.hitch.register.license;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchNewLicenseFragment_MembersInjector
        implements MembersInjector<HitchNewLicenseFragment> {
    private final Provider<HitchLicenseContract.Presenter>
            presenterProvider;

    public HitchNewLicenseFragment_MembersInjector(
            Provider<HitchLicenseContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HitchNewLicenseFragment> create(
            Provider<HitchLicenseContract.Presenter> presenterProvider) {
        return
                new HitchNewLicenseFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HitchNewLicenseFragment instance) {
        // A null fragment throws before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again for a presenter instance.
        instance.presenter = presenterProvider.get();
    }
}
