/*
 * Creates a NewNavigationAnalytics on each get(). It obtains PreferenceUtils from its provider and
 * passes it to GrabFoodActivityModule.createNewNavigationAnalytics, which pairs it with
 * AnalyticsManager.getInstance(). Nothing is cached, so two get() calls give two analytics
 * objects.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory implements
        Factory<NewNavigationAnalytics> {

    private final GrabFoodActivityModule module;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    public GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory(
            GrabFoodActivityModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
        assert module != null;
        this.module = module;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public NewNavigationAnalytics get() {
        // PreferenceUtils is resolved before the module call; a null analytics object is turned
        // into a NullPointerException.
        return Preconditions.checkNotNull(module.createNewNavigationAnalytics(preferenceUtilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewNavigationAnalytics> create(GrabFoodActivityModule module,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new GrabFoodActivityModule_ProvideNewNavigationAnalyticsFactory(module, preferenceUtilsProvider);
    }
}
