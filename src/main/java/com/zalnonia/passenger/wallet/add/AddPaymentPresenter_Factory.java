/*
 * Dagger binding for the add-payment presenter. A component hands in one members injector and
 * eight providers, which create() or the constructor stores, and get() pulls one value from each
 * provider in the constructor's parameter order. Whether two get() calls share a view, card list
 * or repository depends on the scope of the provider passed in. The class keeps no other state.
 */
package com.zalnonia.passenger.wallet.add;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds a new AddPaymentPresenter on every get(). Each constructor argument comes from its
 * Provider, and members injection runs on the result.
 */
public final class AddPaymentPresenter_Factory
implements Factory<AddPaymentPresenter> {
    /**
     * Sets the presenter's injected fields and methods only after the constructor has returned, so
     * those members are still unset while the presenter's constructor runs.
     */
    private final MembersInjector<AddPaymentPresenter> membersInjector;
    /**
     * Each provider is asked once per get(); a provider bound without a scope yields a fresh
     * object for every presenter built.
     */
    private final Provider<AddPaymentContract.IView> viewProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    private final Provider<GrabWalletAPI> grabWalletApiProvider;
    /**
     * Supplies the list of stored payment methods that becomes the presenter's constructor
     * argument; the factory passes the provider's value through as it comes.
     */
    private final Provider<List<CreditCard>> paymentListProvider;
    private final Provider<SDKLocationProvider> locationProviderProvider;
    private final Provider<IRewardsRepository> rewardsRepositoryProvider;
    private final Provider<ICreditRepository> creditRepositoryProvider;

    public AddPaymentPresenter_Factory(MembersInjector<AddPaymentPresenter> membersInjector, Provider<AddPaymentContract.IView> viewProvider, Provider<IRxBinder> rxBinderProvider, Provider<CashlessManager> cashlessManagerProvider, Provider<GrabWalletAPI> grabWalletApiProvider, Provider<List<CreditCard>> paymentListProvider, Provider<SDKLocationProvider> locationProviderProvider, Provider<IRewardsRepository> rewardsRepositoryProvider, Provider<ICreditRepository> creditRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with a NullPointerException at the first get().
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (viewProvider != null);
        this.viewProvider = viewProvider;
        assert (rxBinderProvider != null);
        this.rxBinderProvider = rxBinderProvider;
        assert (cashlessManagerProvider != null);
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert (grabWalletApiProvider != null);
        this.grabWalletApiProvider = grabWalletApiProvider;
        assert (paymentListProvider != null);
        this.paymentListProvider = paymentListProvider;
        assert (locationProviderProvider != null);
        this.locationProviderProvider = locationProviderProvider;
        assert (rewardsRepositoryProvider != null);
        this.rewardsRepositoryProvider = rewardsRepositoryProvider;
        assert (creditRepositoryProvider != null);
        this.creditRepositoryProvider = creditRepositoryProvider;
    }

    /**
     * Static entry point the component uses; it does the same as the constructor but returns the
     * result typed as the Factory interface.
     */
    public static Factory<AddPaymentPresenter> create(MembersInjector<AddPaymentPresenter> membersInjector, Provider<AddPaymentContract.IView> viewProvider, Provider<IRxBinder> rxBinderProvider, Provider<CashlessManager> cashlessManagerProvider, Provider<GrabWalletAPI> grabWalletApiProvider, Provider<List<CreditCard>> paymentListProvider, Provider<SDKLocationProvider> locationProviderProvider, Provider<IRewardsRepository> rewardsRepositoryProvider, Provider<ICreditRepository> creditRepositoryProvider) {
        return new AddPaymentPresenter_Factory(membersInjector, viewProvider, rxBinderProvider, cashlessManagerProvider, grabWalletApiProvider, paymentListProvider, locationProviderProvider, rewardsRepositoryProvider, creditRepositoryProvider);
    }

    @Override
    public AddPaymentPresenter get() {
        // The argument order must match AddPaymentPresenter's constructor. The providers are
        // evaluated left to right before the presenter exists, so a provider that throws leaves no
        // presenter behind and members injection never runs.
        return MembersInjectors.injectMembers(this.membersInjector, new AddPaymentPresenter(this.viewProvider.get(), this.rxBinderProvider.get(), this.cashlessManagerProvider.get(), this.grabWalletApiProvider.get(), this.paymentListProvider.get(), this.locationProviderProvider.get(), this.rewardsRepositoryProvider.get(), this.creditRepositoryProvider.get()));
    }
}
