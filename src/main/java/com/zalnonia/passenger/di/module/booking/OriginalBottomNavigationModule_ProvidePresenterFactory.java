/*
 * Dagger factory for IOriginalBottomNavPresenter. It stores the module and five providers. Each
 * get pulls booking management, home view, resources provider, navigator and preferences, and
 * hands them to OriginalBottomNavigationModule.createPresenter. That method puts the module's view
 * first and constructs a new OriginalBottomNavPresenterImpl. Nothing is cached here, so each get
 * builds a separate presenter.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.bottomNavigation.original.IOriginalBottomNavPresenter;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.view.IHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OriginalBottomNavigationModule_ProvidePresenterFactory implements Factory<IOriginalBottomNavPresenter> {

    private final OriginalBottomNavigationModule module;

    private final Provider<IBookingManagement> bookingManagementProvider;

    private final Provider<IHomeView> homeViewProvider;

    /**
     * Named resourceProvider, singular, unlike the resourcesProvider fields in other factories of
     * this package. It supplies the IResourcesProvider argument.
     */
    private final Provider<IResourcesProvider> resourceProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    @Override
    public IOriginalBottomNavPresenter get() {
        return providePresenter();
    }

    /**
     * Parameter order matches createPresenter: five providers after the module. The view is not
     * passed because the module keeps it.
     */
    public OriginalBottomNavigationModule_ProvidePresenterFactory(OriginalBottomNavigationModule module,
                                                                  Provider<IBookingManagement> bookingManagementProvider,
                                                                  Provider<IHomeView> homeViewProvider,
                                                                  Provider<IResourcesProvider> resourceProvider,
                                                                  Provider<Navigator> navigatorProvider,
                                                                  Provider<PreferenceUtils> preferenceUtilsProvider) {
        // These asserts check only with assertions enabled. Otherwise a null module or provider is
        // stored and fails at the first get.
        assert module != null;
        this.module = module;
        assert bookingManagementProvider != null;
        this.bookingManagementProvider = bookingManagementProvider;
        assert homeViewProvider != null;
        this.homeViewProvider = homeViewProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    public IOriginalBottomNavPresenter providePresenter() {
        // Java evaluates the arguments left to right, so the providers are asked in this order:
        // booking management, home view, resources, navigator, preferences. An exception from one
        // stops the rest. With the shown createPresenter a null cannot come back, because it
        // returns a constructor result.
        return Preconditions.checkNotNull(module.createPresenter(bookingManagementProvider.get(), homeViewProvider.get(),
                resourceProvider.get(), navigatorProvider.get(), preferenceUtilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create and the constructor take the same arguments in the same order, and create adds
     * nothing else.
     */
    public static Factory<IOriginalBottomNavPresenter> create(OriginalBottomNavigationModule module,
                                                              Provider<IBookingManagement> bookingManagementProvider,
                                                              Provider<IHomeView> homeViewProvider,
                                                              Provider<IResourcesProvider> resourceProvider,
                                                              Provider<Navigator> navigatorProvider,
                                                              Provider<PreferenceUtils> preferenceUtilsProvider) {
        return new OriginalBottomNavigationModule_ProvidePresenterFactory(module, bookingManagementProvider, homeViewProvider,
                resourceProvider, navigatorProvider, preferenceUtilsProvider);
    }

}
