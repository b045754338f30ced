/*
 * Builds SendCreditsPresenter objects for Dagger. Each get() pulls one value from each of the five
 * providers and constructs the presenter in the order rx binder, view, location provider, credit
 * repository and cashless manager. The new object then goes through the members injector before it
 * is returned. create is a static shortcut to the constructor. The providers are stored once and
 * read on every call, so the providers alone decide whether the dependencies are shared.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendCreditsPresenter_Factory implements Factory<SendCreditsPresenter> {
    private final MembersInjector<SendCreditsPresenter> membersInjector;

    private final Provider<IRxBinder> rxBinderProvider;

    private final Provider<SendCreditsContract.View> viewProvider;

    private final Provider<SDKLocationProvider> sdkLocationProvider;

    private final Provider<ICreditRepository> creditRepositoryProvider;

    private final Provider<CashlessManager> cashlessManagerProvider;

    public SendCreditsPresenter_Factory(
            MembersInjector<SendCreditsPresenter> membersInjector,
            Provider<IRxBinder> rxBinderProvider,
            Provider<SendCreditsContract.View> viewProvider,
            Provider<SDKLocationProvider> sdkLocationProvider,
            Provider<ICreditRepository> creditRepositoryProvider,
            Provider<CashlessManager> cashlessManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later with a NullPointerException in injectInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert sdkLocationProvider != null;
        this.sdkLocationProvider = sdkLocationProvider;
        assert creditRepositoryProvider != null;
        this.creditRepositoryProvider = creditRepositoryProvider;
        assert cashlessManagerProvider != null;
        this.cashlessManagerProvider = cashlessManagerProvider;
    }

    @Override
    public SendCreditsPresenter get() {
        // No caching happens here; each call constructs a new presenter.
        return injectInstance();
    }

    public SendCreditsPresenter injectInstance() {
        // The argument order must match SendCreditsPresenter's constructor, which takes the
        // location provider before the credit repository. The parameter types all differ, so a
        // mismatch fails to compile rather than passing the wrong object.
        return MembersInjectors.injectMembers(
        membersInjector,
        new SendCreditsPresenter(
                rxBinderProvider.get(),
                viewProvider.get(),
                sdkLocationProvider.get(),
                creditRepositoryProvider.get(),
                cashlessManagerProvider.get()));
    }

    public static Factory<SendCreditsPresenter> create(
            MembersInjector<SendCreditsPresenter> membersInjector,
            Provider<IRxBinder> rxBinderProvider,
            Provider<SendCreditsContract.View> viewProvider,
            Provider<SDKLocationProvider> sdkLocationProvider,
            Provider<ICreditRepository> creditRepositoryProvider,
            Provider<CashlessManager> cashlessManagerProvider) {
        // A plain forward to the constructor, so it repeats the constructor's null checks.
        return new SendCreditsPresenter_Factory(membersInjector, rxBinderProvider, viewProvider, sdkLocationProvider, creditRepositoryProvider, cashlessManagerProvider);
    }
}
