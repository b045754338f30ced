/*
 * Dagger factory for NewBottomNavPresenterImpl, the undecorated presenter for the new bottom
 * navigation. It keeps the module and six providers. Each get draws one value from every provider
 * and passes them to NewBottomNavigationModule.createPresenterImpl, which adds the module's stored
 * bottom navigation view and constructs a new NewBottomNavPresenterImpl. Because
 * createPresenterImpl uses new, every get returns a distinct instance, and all of them share the
 * same view.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavPresenterImpl;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewBottomNavigationModule_ProvidePresenterImplFactory implements Factory<NewBottomNavPresenterImpl> {
    /**
     * Supplies the bottom navigation view only indirectly, since the module, not this factory,
     * holds it.
     */
    private final NewBottomNavigationModule module;
    /**
     * Although named resourcesProvider, this is a Provider of IResourcesProvider. Its get returns
     * the value passed first to createPresenterImpl.
     */
    private final Provider<IResourcesProvider> resourcesProvider;
    private final Provider<IBookingManagement> bookingManagementProvider;
    private final Provider<ITransportationServices> transportationServicesProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    @Override
    public NewBottomNavPresenterImpl get() {
        return providePresenterImpl();
    }

    /**
     * Parameter order here matches createPresenterImpl, not the impl constructor, which places the
     * view third. The module does that reordering.
     */
    public NewBottomNavigationModule_ProvidePresenterImplFactory(NewBottomNavigationModule module,
                                                                 Provider<IResourcesProvider> resourcesProvider,
                                                                 Provider<IBookingManagement> bookingManagementProvider,
                                                                 Provider<ITransportationServices> transportationServicesProvider,
                                                                 Provider<IRxBinder> rxBinderProvider,
                                                                 Provider<CashlessManager> cashlessManagerProvider,
                                                                 Provider<PreferenceUtils> preferenceUtilsProvider) {
        // If assertions are disabled at runtime, a null provider is kept without complaint and
        // fails with NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert bookingManagementProvider != null;
        this.bookingManagementProvider = bookingManagementProvider;
        assert transportationServicesProvider != null;
        this.transportationServicesProvider = transportationServicesProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert cashlessManagerProvider != null;
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public NewBottomNavPresenterImpl providePresenterImpl() {
        // The six providers are queried left to right: resources, booking management,
        // transportation services, rx binder, cashless manager, preferences. An exception from any
        // of them aborts before the impl is built. With the shown createPresenterImpl,
        // checkNotNull never fires, because a constructor result is never null.
        return Preconditions.checkNotNull(module.createPresenterImpl(resourcesProvider.get(), bookingManagementProvider.get(),
                transportationServicesProvider.get(), rxBinderProvider.get(), cashlessManagerProvider.get(), preferenceUtilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The booking management provider is named aBookingManagementProvider here, but it lands in
     * the same second slot as in the constructor.
     */
    public static Factory<NewBottomNavPresenterImpl> create(NewBottomNavigationModule module,
                                                            Provider<IResourcesProvider> resourcesProvider,
                                                            Provider<IBookingManagement> aBookingManagementProvider,
                                                            Provider<ITransportationServices> transportationServicesProvider,
                                                            Provider<IRxBinder> rxBinderProvider,
                                                            Provider<CashlessManager> cashlessManagerProvider,
                                                            Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new NewBottomNavigationModule_ProvidePresenterImplFactory(module, resourcesProvider, aBookingManagementProvider,
                transportationServicesProvider, rxBinderProvider, cashlessManagerProvider, preferenceUtilsProvider);
    }
}
