/*
 * Dagger factory that supplies a GrabFtueUtils. It passes a Context, a PreferenceUtils and a
 * WatchTower, each fetched from its own Provider, to
 * BookingTaxiActivityModule.createGrabFtueUtils. get and provideGrabFtueUtils do the same work,
 * and create is a static shortcut for the constructor.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.ftue.GrabFtueUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideGrabFtueUtilsFactory
        implements Factory<GrabFtueUtils> {

    private final BookingTaxiActivityModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PreferenceUtils> prefUtilsProvider;

    private final Provider<WatchTower> wtProvider;

    @Override
    public GrabFtueUtils get() {
        return provideGrabFtueUtils();
    }

    public BookingTaxiActivityModule_ProvideGrabFtueUtilsFactory(
                                                              BookingTaxiActivityModule module,
            Provider<Context> contextProvider,
            Provider<PreferenceUtils> prefUtilsProvider,
            Provider<WatchTower> wtProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null module or
        // provider is stored, and it only shows up as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefUtilsProvider != null;
        this.prefUtilsProvider = prefUtilsProvider;
        assert wtProvider != null;
        this.wtProvider = wtProvider;
    }

    public GrabFtueUtils provideGrabFtueUtils() {
        // Each call fetches all three providers again, in argument order: context, preferences,
        // then watch tower. This factory caches nothing, so repeated calls get whatever the module
        // builds each time. A null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createGrabFtueUtils(contextProvider.get(), prefUtilsProvider.get(), wtProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GrabFtueUtils> create(
            BookingTaxiActivityModule module,
            Provider<Context> contextProvider,
            Provider<PreferenceUtils> prefUtilsProvider,
            Provider<WatchTower> wtProvider) {
        return new BookingTaxiActivityModule_ProvideGrabFtueUtilsFactory(module, contextProvider, prefUtilsProvider, wtProvider);
    }
}
