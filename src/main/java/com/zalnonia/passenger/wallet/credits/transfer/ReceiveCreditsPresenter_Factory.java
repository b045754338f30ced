/*
 * Builds ReceiveCreditsPresenter objects for Dagger. Each get() pulls one value from each of the
 * four providers and passes them to the presenter's constructor. The new object then goes through
 * the members injector before it is returned. The static create method only forwards its arguments
 * to the constructor. The providers are stored once and read on every call, so whether the
 * dependencies are shared between presenters is decided by the providers, not by this class.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReceiveCreditsPresenter_Factory implements Factory<ReceiveCreditsPresenter> {
    private final MembersInjector<ReceiveCreditsPresenter> membersInjector;

    private final Provider<IRxBinder> rxBinderProvider;

    private final Provider<ReceiveCreditsContract.View> viewProvider;

    private final Provider<ICreditRepository> creditRepositoryProvider;

    private final Provider<SDKLocationProvider> sdkLocationProvider;

    public ReceiveCreditsPresenter_Factory(
            MembersInjector<ReceiveCreditsPresenter> membersInjector,
            Provider<IRxBinder> rxBinderProvider,
            Provider<ReceiveCreditsContract.View> viewProvider,
            Provider<ICreditRepository> creditRepositoryProvider,
            Provider<SDKLocationProvider> sdkLocationProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored silently and fails later with a NullPointerException inside injectInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert creditRepositoryProvider != null;
        this.creditRepositoryProvider = creditRepositoryProvider;
        assert sdkLocationProvider != null;
        this.sdkLocationProvider = sdkLocationProvider;
    }

    @Override
    public ReceiveCreditsPresenter get() {
        // No caching happens here, so every call yields a brand-new presenter.
        return injectInstance();
    }

    public ReceiveCreditsPresenter injectInstance() {
        // Java evaluates constructor arguments left to right, so the providers are called in the
        // listed order. Member injection runs only after the constructor has returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ReceiveCreditsPresenter(
                        rxBinderProvider.get(),
                        viewProvider.get(),
                        creditRepositoryProvider.get(),
                        sdkLocationProvider.get()));
    }

    public static Factory<ReceiveCreditsPresenter> create(
            MembersInjector<ReceiveCreditsPresenter> membersInjector,
            Provider<IRxBinder> rxBinderProvider,
            Provider<ReceiveCreditsContract.View> viewProvider,
            Provider<ICreditRepository> creditRepositoryProvider,
            Provider<SDKLocationProvider> sdkLocationProvider) {
        return new ReceiveCreditsPresenter_Factory(membersInjector, rxBinderProvider, viewProvider, creditRepositoryProvider, sdkLocationProvider);
    }
}
