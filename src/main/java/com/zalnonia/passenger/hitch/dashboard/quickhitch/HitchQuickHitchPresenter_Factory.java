/*
 * Builds a presenter on each get call. It pulls one instance from each of six providers, passes
 * them to the presenter constructor in a fixed order, and then runs the members injector on the
 * new object before returning it. create is a static shortcut for the constructor with the same
 * seven arguments.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchQuickHitchPresenter_Factory implements Factory<HitchQuickHitchPresenter> {
    /**
     * Applied to each new presenter after construction, so any injected fields are set before get
     * returns.
     */
    private final MembersInjector<HitchQuickHitchPresenter> membersInjector;

    private final Provider<HitchQuickHitchContract.View> viewProvider;

    private final Provider<HitchUserStorage> userStorageProvider;

    private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

    private final Provider<GrabHitchBookingRepository> bookingRepositoryProvider;

    private final Provider<SDKLocationProvider> locationProviderProvider;

    private final Provider<IRxBinder> rxBinderProvider;

    /**
     * Each provider is held rather than resolved, so dependencies are fetched only when get runs.
     */
    public HitchQuickHitchPresenter_Factory(
            MembersInjector<HitchQuickHitchPresenter> membersInjector,
            Provider<HitchQuickHitchContract.View> viewProvider,
            Provider<HitchUserStorage> userStorageProvider,
            Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
            Provider<GrabHitchBookingRepository> bookingRepositoryProvider,
            Provider<SDKLocationProvider> locationProviderProvider,
            Provider<IRxBinder> rxBinderProvider) {
        // These checks run only when Java assertions are enabled; with them off, a null is stored
        // and surfaces later inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
        assert cacheRepositoryProvider != null;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        assert bookingRepositoryProvider != null;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        assert locationProviderProvider != null;
        this.locationProviderProvider = locationProviderProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
    }

    @Override
    public HitchQuickHitchPresenter get() {
        // No instance is cached here. Every call builds a fresh presenter and calls each provider
        // once, so any sharing depends on the providers themselves.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HitchQuickHitchPresenter(
                        viewProvider.get(),
                        userStorageProvider.get(),
                        cacheRepositoryProvider.get(),
                        bookingRepositoryProvider.get(),
                        locationProviderProvider.get(),
                        rxBinderProvider.get()));
    }

    /**
     * Argument order must match the constructor, because the view, storage, repositories, location
     * provider and binder are passed through by position.
     */
    public static Factory<HitchQuickHitchPresenter> create(
            MembersInjector<HitchQuickHitchPresenter> membersInjector,
            Provider<HitchQuickHitchContract.View> viewProvider,
            Provider<HitchUserStorage> userStorageProvider,
            Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
            Provider<GrabHitchBookingRepository> bookingRepositoryProvider,
            Provider<SDKLocationProvider> locationProviderProvider,
            Provider<IRxBinder> rxBinderProvider) {
        return new HitchQuickHitchPresenter_Factory(
                membersInjector,
                viewProvider,
                userStorageProvider,
                cacheRepositoryProvider,
                bookingRepositoryProvider,
                locationProviderProvider,
                rxBinderProvider);
    }
}
