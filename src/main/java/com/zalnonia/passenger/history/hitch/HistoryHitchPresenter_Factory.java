/*
 * Builds a new presenter on each get call, taking all four constructor arguments from their
 * providers, then runs the members injector over the new instance before returning it. Nothing is
 * cached here, so two get calls create two presenters, and whether they share dependencies depends
 * on how each provider scopes its values.
 */
package com.zalnonia.passenger.history.hitch;

import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryHitchPresenter_Factory implements Factory<HistoryHitchPresenter> {

    /**
     * Applied after construction, so any field injection on the presenter runs with the
     * constructor arguments already set.
     */
    private final MembersInjector<HistoryHitchPresenter> membersInjector;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<HistoryHitchContract.View> viewProvider;
    private final Provider<GrabHitchBookingRepository> bookingRepositoryProvider;
    private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

    public static Factory<HistoryHitchPresenter> create(
            MembersInjector<HistoryHitchPresenter> membersInjector,
            Provider<IRxBinder> rxBinderProvider,
            Provider<HistoryHitchContract.View> viewProvider,
            Provider<GrabHitchBookingRepository> bookingRepositoryProvider,
            Provider<GrabHitchCacheRepository> cacheRepositoryProvider) {

        // The static entry point; it behaves the same as calling the constructor.
        return new HistoryHitchPresenter_Factory(membersInjector, rxBinderProvider, viewProvider, bookingRepositoryProvider, cacheRepositoryProvider);
    }

    public HistoryHitchPresenter_Factory(
            MembersInjector<HistoryHitchPresenter> membersInjector,
            Provider<IRxBinder> rxBinderProvider,
            Provider<HistoryHitchContract.View> viewProvider,
            Provider<GrabHitchBookingRepository> bookingRepositoryProvider,
            Provider<GrabHitchCacheRepository> cacheRepositoryProvider) {

        // These asserts only check when JVM assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;

        assert viewProvider != null;
        this.viewProvider = viewProvider;

        assert bookingRepositoryProvider != null;
        this.bookingRepositoryProvider = bookingRepositoryProvider;

        assert cacheRepositoryProvider != null;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public HistoryHitchPresenter get() {

        // Provider order must match the presenter constructor: binder, view, booking repository,
        // then cache repository.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HistoryHitchPresenter(rxBinderProvider.get(), viewProvider.get(), bookingRepositoryProvider.get(), cacheRepositoryProvider.get()));
    }
}
