/*
 * Injects a PreferenceUtils into DebugServerDialogFragment's package-visible field. The
 * constructor, or create, keeps the Provider, and each injectMembers call asks it for a value and
 * assigns it, so injecting again reassigns the field.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugServerDialogFragment_MembersInjector implements MembersInjector<DebugServerDialogFragment> {
    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public DebugServerDialogFragment_MembersInjector(Provider<PreferenceUtils> mPreferenceUtilsProvider) {
        // The assert only runs with assertions enabled; otherwise a null provider shows up later
        // as a NullPointerException inside injectMembers.
        assert mPreferenceUtilsProvider != null;
        preferenceUtilsProvider = mPreferenceUtilsProvider;
    }

    @Override
    public void injectMembers(DebugServerDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferenceUtils = preferenceUtilsProvider.get();
    }

    public static MembersInjector<DebugServerDialogFragment> create(Provider<PreferenceUtils> preferenceUtils) {
        return new DebugServerDialogFragment_MembersInjector(preferenceUtils);
    }
}
