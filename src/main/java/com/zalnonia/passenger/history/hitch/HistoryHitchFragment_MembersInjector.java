/*
 * Fills the fragment's presenter field from a provider, so each injectMembers call stores whatever
 * the provider returns at that moment.
 */
package com.zalnonia.passenger.history.hitch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryHitchFragment_MembersInjector implements MembersInjector<HistoryHitchFragment> {

    private final Provider<HistoryHitchContract.Presenter> presenterProvider;

    public static MembersInjector<HistoryHitchFragment> create(Provider<HistoryHitchContract.Presenter> presenterProvider) {
        return new HistoryHitchFragment_MembersInjector(presenterProvider);
    }

    public HistoryHitchFragment_MembersInjector(Provider<HistoryHitchContract.Presenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HistoryHitchFragment instance) {

        // A null fragment fails at once with a clear message instead of a bare dereference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Writes the field directly, which is why the presenter field in the fragment cannot be
        // private.
        instance.presenter = presenterProvider.get();
    }
}
