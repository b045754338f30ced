/*
 * Builds TopUpPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument plus a members injector. Each get() call pulls a value from every provider,
 * constructs a new presenter and runs member injection on it before returning it. The static
 * create method wraps the constructor, so callers hold the result as a Factory.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopUpPresenter_Factory implements Factory<TopUpPresenter> {

    /**
     * Applies any field or method injection to the presenter after it has been constructed.
     */
    private final MembersInjector<TopUpPresenter> membersInjector;
    private final Provider<TopUpContract.IView> viewProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<IRewardsRepository> rewardsRepositoryProvider;
    private final Provider<SDKLocationProvider> locationProvider;
    private final Provider<ICreditRepository> creditRepositoryProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    /**
     * A boxed Boolean that get() unboxes when calling the constructor, so a provider yielding null
     * throws a NullPointerException there.
     */
    private final Provider<Boolean> abAutoOptInProvider;

    public TopUpPresenter_Factory(
            MembersInjector<TopUpPresenter> membersInjector,
            Provider<TopUpContract.IView> viewProvider,
            Provider<IRxBinder> rxBinderProvider,
            Provider<IRewardsRepository> rewardsRepositoryProvider,
            Provider<SDKLocationProvider> locationProvider,
            Provider<ICreditRepository> creditRepositoryProvider,
            Provider<CashlessManager> cashlessManagerProvider,
            Provider<Boolean> abAutoOptInProvider) {

        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert rewardsRepositoryProvider != null;
        this.rewardsRepositoryProvider = rewardsRepositoryProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert creditRepositoryProvider != null;
        this.creditRepositoryProvider = creditRepositoryProvider;
        assert cashlessManagerProvider != null;
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert abAutoOptInProvider != null;
        this.abAutoOptInProvider = abAutoOptInProvider;
    }

    @Override
    public TopUpPresenter get() {
        // Every call yields a new presenter with freshly provided dependencies, including its
        // view; nothing is cached. Member injection runs after construction, so injected members
        // are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TopUpPresenter(
                        viewProvider.get(),
                        rxBinderProvider.get(),
                        rewardsRepositoryProvider.get(),
                        locationProvider.get(),
                        creditRepositoryProvider.get(),
                        cashlessManagerProvider.get(),
                        abAutoOptInProvider.get()));
    }

    public static Factory<TopUpPresenter> create(
            MembersInjector<TopUpPresenter> membersInjector,
            Provider<TopUpContract.IView> viewProvider,
            Provider<IRxBinder> rxBinderProvider,
            Provider<IRewardsRepository> rewardsRepositoryProvider,
            Provider<SDKLocationProvider> locationProvider,
            Provider<ICreditRepository> creditRepositoryProvider,
            Provider<CashlessManager> cashlessManagerProvider,
            Provider<Boolean> abAutoOptInProvider) {
        return new TopUpPresenter_Factory(
                membersInjector,
                viewProvider,
                rxBinderProvider,
                rewardsRepositoryProvider,
                locationProvider,
                creditRepositoryProvider,
                cashlessManagerProvider,
                abAutoOptInProvider);
    }
}
