/*
 * Dagger factory that builds a `HitchPassengerTripRatedPresenter` from three providers and then
 * runs member injection on it. Each `get()` asks every provider again and constructs a fresh
 * presenter, so callers that need a single instance must rely on scoping outside this class.
 */
package com.zalnonia.passenger.hitch.rating;

import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchPassengerTripRatedPresenter_Factory implements Factory<HitchPassengerTripRatedPresenter> {
    private final MembersInjector<HitchPassengerTripRatedPresenter> membersInjector;
    private final Provider<HitchPassengerTripRatedContact.View> viewProvider;
    private final Provider<GrabHitchBookingRepository> repositoryProvider;
    private final Provider<IRxBinder> rxBinderProvider;

    public HitchPassengerTripRatedPresenter_Factory(MembersInjector<HitchPassengerTripRatedPresenter> membersInjector,
                                                    Provider<HitchPassengerTripRatedContact.View> viewProvider,
                                                    Provider<GrabHitchBookingRepository> repositoryProvider,
                                                    Provider<IRxBinder> rxBinderProvider) {
        // These checks run only when the JVM has assertions enabled. With assertions off, a null
        // provider is accepted here and fails with a `NullPointerException` on the first `get()`.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
    }

    @Override
    public HitchPassengerTripRatedPresenter get() {
        // Arguments follow the presenter constructor order: view, repository, binder.
        // `injectMembers` applies field injection to the new object and returns that same
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new HitchPassengerTripRatedPresenter(viewProvider.get(), repositoryProvider.get(), rxBinderProvider.get()));
    }

    /**
     * Static entry point used by generated components; it is the same as calling the constructor.
     */
    public static Factory<HitchPassengerTripRatedPresenter> create(MembersInjector<HitchPassengerTripRatedPresenter> membersInjector,
                                                               Provider<HitchPassengerTripRatedContact.View> viewProvider,
                                                                   Provider<GrabHitchBookingRepository> repositoryProvider,
                                                                   Provider<IRxBinder> rxBinderProvider) {
        return new HitchPassengerTripRatedPresenter_Factory(membersInjector, viewProvider, repositoryProvider, rxBinderProvider);
    }
}
