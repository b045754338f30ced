/*
 * Builds AddCardPresenter for dependency injection. It holds one Provider per constructor
 * argument. Each get() pulls a value from every provider, constructs a new presenter, and runs the
 * members injector on it before returning it.
 */
package com.zalnonia.passenger.wallet.creditcard;

import android.content.Context;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.CreditCardTypeUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCardPresenter_Factory
implements Factory<AddCardPresenter> {
    /**
     * Applied after construction to fill any injected members of the new presenter.
     */
    private final MembersInjector<AddCardPresenter> membersInjector;
    private final Provider<AddCardContract.IView> viewProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    private final Provider<GrabWalletAPI> walletApiProvider;
    private final Provider<CreditCardTypeUtils> creditCardTypeUtilsProvider;
    private final Provider<SDKLocationProvider> locationProviderProvider;

    public AddCardPresenter_Factory(MembersInjector<AddCardPresenter> membersInjector, Provider<AddCardContract.IView> viewProvider, Provider<IRxBinder> rxBinderProvider, Provider<Context> contextProvider, Provider<CashlessManager> cashlessManagerProvider, Provider<GrabWalletAPI> walletApiProvider, Provider<CreditCardTypeUtils> creditCardTypeUtilsProvider, Provider<SDKLocationProvider> locationProviderProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider
        // surfaces as a NullPointerException in newInstance.
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (viewProvider != null);
        this.viewProvider = viewProvider;
        assert (rxBinderProvider != null);
        this.rxBinderProvider = rxBinderProvider;
        assert (contextProvider != null);
        this.contextProvider = contextProvider;
        assert (cashlessManagerProvider != null);
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert (walletApiProvider != null);
        this.walletApiProvider = walletApiProvider;
        assert (creditCardTypeUtilsProvider != null);
        this.creditCardTypeUtilsProvider = creditCardTypeUtilsProvider;
        assert (locationProviderProvider != null);
        this.locationProviderProvider = locationProviderProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same arguments.
     */
    public static Factory<AddCardPresenter> create(MembersInjector<AddCardPresenter> membersInjector, Provider<AddCardContract.IView> viewProvider, Provider<IRxBinder> rxBinderProvider, Provider<Context> contextProvider, Provider<CashlessManager> cashlessManagerProvider, Provider<GrabWalletAPI> walletApiProvider, Provider<CreditCardTypeUtils> creditCardTypeUtilsProvider, Provider<SDKLocationProvider> locationProviderProvider) {
        return new AddCardPresenter_Factory(membersInjector, viewProvider, rxBinderProvider, contextProvider, cashlessManagerProvider, walletApiProvider, creditCardTypeUtilsProvider, locationProviderProvider);
    }

    /**
     * Returns a new presenter on every call; nothing is cached here.
     */
    @Override
    public AddCardPresenter get() {
        return this.newInstance();
    }

    /**
     * Provider values are passed in the presenter constructor's parameter order, so the two must
     * change together.
     */
    public AddCardPresenter newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new AddCardPresenter(this.viewProvider.get(), this.rxBinderProvider.get(), this.contextProvider.get(), this.cashlessManagerProvider.get(), this.walletApiProvider.get(), this.creditCardTypeUtilsProvider.get(), this.locationProviderProvider.get()));
    }
}
