/*
 * Dagger factory for INewBottomNavPresenter. It pulls a NewNavigationAnalytics, a
 * NewBottomNavPresenterImpl and an ITransportationServices from their providers and passes them to
 * NewBottomNavigationModule.createPresenter, which wraps the impl in the analytics decorator. The
 * impl comes through its own provider, so whether it is built or shared depends on how that
 * provider is set up. For example, NewBottomNavigationModule_ProvidePresenterImplFactory builds a
 * fresh impl on every get. No result is cached in this factory.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavPresenterImpl;
import com.zalnonia.passenger.booking.repository.ITransportationServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewBottomNavigationModule_ProvidePresenterFactory implements Factory<INewBottomNavPresenter> {
    private final NewBottomNavigationModule module;

    private final Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

    private final Provider<NewBottomNavPresenterImpl> presenterImplProvider;

    private final Provider<ITransportationServices> transportationServicesProvider;

    @Override
    public INewBottomNavPresenter get() {
        return providePresenter();
    }

    /**
     * The analytics provider arrives as aNewNavigationAnalyticsProvider and is stored under
     * newNavigationAnalyticsProvider. All four asserts take effect only when assertions are
     * enabled.
     */
    public NewBottomNavigationModule_ProvidePresenterFactory(NewBottomNavigationModule module,
                                                             Provider<NewNavigationAnalytics> aNewNavigationAnalyticsProvider,
                                                             Provider<NewBottomNavPresenterImpl> presenterImplProvider,
                                                             Provider<ITransportationServices> transportationServicesProvider) {
        assert module != null;
        this.module = module;
        assert aNewNavigationAnalyticsProvider != null;
        this.newNavigationAnalyticsProvider = aNewNavigationAnalyticsProvider;
        assert presenterImplProvider != null;
        this.presenterImplProvider = presenterImplProvider;
        assert transportationServicesProvider != null;
        this.transportationServicesProvider = transportationServicesProvider;
    }

    public INewBottomNavPresenter providePresenter() {
        // Providers are queried left to right: analytics first, then the impl, then the services.
        // So any side effect of building the impl happens after the analytics object is obtained.
        // A null decorator is rejected with the message below.
        return Preconditions.checkNotNull(
            module.createPresenter(newNavigationAnalyticsProvider.get(), presenterImplProvider.get(), transportationServicesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<INewBottomNavPresenter> create(NewBottomNavigationModule module,
                                                         Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider,
                                                         Provider<NewBottomNavPresenterImpl> presenterImplProvider,
                                                         Provider<ITransportationServices> transportationServicesProvider) {
        return new NewBottomNavigationModule_ProvidePresenterFactory(module, newNavigationAnalyticsProvider, presenterImplProvider,
            transportationServicesProvider);
    }
}
