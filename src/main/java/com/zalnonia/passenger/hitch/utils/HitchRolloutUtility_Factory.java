/*
 * Builds HitchRolloutUtility for dependency injection. Each get() creates a new instance and asks
 * the provider for a PreferenceUtils at that moment, and create() is the static way to obtain the
 * factory.
 */
package com.zalnonia.passenger.hitch.utils;

import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HitchRolloutUtility_Factory implements Factory<HitchRolloutUtility> {
    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    @Override
    public HitchRolloutUtility get() {
        return newInstance();
    }

    public HitchRolloutUtility_Factory(final Provider<PreferenceUtils> preferenceUtilsProvider) {
        // The assert only runs when JVM assertions are enabled. Otherwise a null provider fails
        // later, inside newInstance.
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public HitchRolloutUtility newInstance() {
        // The provider is queried once per new instance, not once per factory.
        return new HitchRolloutUtility(this.preferenceUtilsProvider.get());
    }

    public static Factory<HitchRolloutUtility> create(final Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new HitchRolloutUtility_Factory(preferenceUtilsProvider);
    }
}
