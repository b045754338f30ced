/*
 * Builds a CancellationPresenter on demand by resolving five dependencies from providers and
 * passing them to CancellationModule.createPresenter. No instance is cached: every get()
 * re-queries each provider and calls the module again, so two get() calls produce two presenters
 * and ten provider lookups. The null check on the result turns a null from the module into a
 * NullPointerException carrying the fixed message.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.WarningDialogData;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancellationModule_ProvidePresenterFactory implements
        Factory<CancellationContract.IPresenter> {

    private final CancellationModule module;

    private final Provider<CancellationContract.IView> viewProvider;

    private final Provider<WarningDialogData> dataProvider;

    private final Provider<CancellationContract.IRepository> repositoryProvider;

    private final Provider<IGrabRidesApi> ridesApiProvider;

    private final Provider<IRxBinder> rxBinderProvider;

    public CancellationModule_ProvidePresenterFactory(CancellationModule module,
            Provider<CancellationContract.IView> viewProvider,
            Provider<WarningDialogData> dataProvider,
            Provider<CancellationContract.IRepository> repositoryProvider,
            Provider<IGrabRidesApi> ridesApiProvider, Provider<IRxBinder> rxBinderProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null module or
        // provider surfaces later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert ridesApiProvider != null;
        this.ridesApiProvider = ridesApiProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
    }

    @Override
    public CancellationContract.IPresenter get() {
        // Providers are resolved left to right in argument order (view, data, repository, rides
        // API, binder) before createPresenter runs, so a failure in an earlier provider stops the
        // later ones from being queried.
        return Preconditions.checkNotNull(
                module.createPresenter(viewProvider.get(), dataProvider.get(), repositoryProvider.get(), ridesApiProvider.get(), rxBinderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor, with the result typed as the Factory interface.
     */
    public static Factory<CancellationContract.IPresenter> create(CancellationModule module,
            Provider<CancellationContract.IView> viewProvider,
            Provider<WarningDialogData> dataProvider,
            Provider<CancellationContract.IRepository> repositoryProvider,
            Provider<IGrabRidesApi> ridesApiProvider, Provider<IRxBinder> rxBinderProvider) {
        return new CancellationModule_ProvidePresenterFactory(module, viewProvider, dataProvider, repositoryProvider, ridesApiProvider, rxBinderProvider);
    }
}
