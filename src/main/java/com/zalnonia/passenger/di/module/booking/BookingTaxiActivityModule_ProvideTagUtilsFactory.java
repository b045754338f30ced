/*
 * Dagger factory that builds TagUtils by passing a Context, a GrabworkRepository and a
 * PreferenceUtils, each fetched from its provider, to BookingTaxiActivityModule.createTagUtils.
 * The providers are stored at construction. Each get pulls fresh values from them and calls the
 * module again, so the factory itself holds no instance.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.TagUtils;
import com.zalnonia.passenger.grabwork.GrabworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideTagUtilsFactory implements Factory<TagUtils> {

    private final BookingTaxiActivityModule module;

    private final Provider<Context> contextProvider;

    private final Provider<GrabworkRepository> grabworkRepositoryProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    @Override
    public TagUtils get() {
        return provideTagUtils();
    }

    public BookingTaxiActivityModule_ProvideTagUtilsFactory(
            BookingTaxiActivityModule module,
            Provider<Context> contextProvider,
            Provider<GrabworkRepository> grabworkRepositoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        // The assert checks run only with assertions enabled. With them off, a null argument is
        // kept and fails later on get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert grabworkRepositoryProvider != null;
        this.grabworkRepositoryProvider = grabworkRepositoryProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public TagUtils provideTagUtils() {
        // Arguments are evaluated left to right, so the context is requested first, then the
        // repository, then the preferences. An exception from any provider stops the call before
        // createTagUtils runs, and a null result is rejected with the message below.
        return Preconditions.checkNotNull(module.createTagUtils(contextProvider.get(), grabworkRepositoryProvider.get(), preferenceUtilsProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TagUtils> create(
            BookingTaxiActivityModule module, Provider<Context> contextProvider,
            Provider<GrabworkRepository> grabworkRepositoryProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new BookingTaxiActivityModule_ProvideTagUtilsFactory(module, contextProvider, grabworkRepositoryProvider, preferenceUtilsProvider);
    }
}
