/*
 * Adapts AddCardModule's presenter method to a Factory: each get() pulls the view, cashless
 * manager and wallet API from their providers and asks the module for a presenter. Nothing is
 * cached here, so every get() calls the module again and, with the module shown, yields a new
 * presenter; a single shared instance needs a caching wrapper around this factory.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.GrabWalletAPI;
import com.zalnonia.passenger.cashless.CashlessManager;
import com.zalnonia.passenger.wallet.creditcard.AddCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCardModule_ProvideAddCardPresenterFactory
        implements Factory<AddCardContract.IPresenter> {
    private final AddCardModule module;
    private final Provider<AddCardContract.IView> viewProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    private final Provider<GrabWalletAPI> grabWalletAPIProvider;

    public AddCardModule_ProvideAddCardPresenterFactory(AddCardModule module,
            Provider<AddCardContract.IView> viewProvider,
            Provider<CashlessManager> cashlessManagerProvider,
            Provider<GrabWalletAPI> grabWalletAPIProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null argument is
        // stored and fails later, when get() dereferences it.
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert cashlessManagerProvider != null;
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert grabWalletAPIProvider != null;
        this.grabWalletAPIProvider = grabWalletAPIProvider;
    }

    @Override
    public AddCardContract.IPresenter get() {
        // Arguments are fetched in parameter order, view first; a null presenter from the module
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideAddCardPresenter(viewProvider.get(),
                        cashlessManagerProvider.get(),
                        grabWalletAPIProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddCardContract.IPresenter> create(AddCardModule module,
            Provider<AddCardContract.IView> viewProvider,
            Provider<CashlessManager> cashlessManagerProvider,
            Provider<GrabWalletAPI> grabWalletAPIProvider) {
        return new AddCardModule_ProvideAddCardPresenterFactory(
                module,
                viewProvider,
                cashlessManagerProvider,
                grabWalletAPIProvider);
    }
}
