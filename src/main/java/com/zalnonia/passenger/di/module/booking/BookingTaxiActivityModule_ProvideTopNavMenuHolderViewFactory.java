/*
 * Dagger factory for TopNavMenuHolderView. It keeps the module and a NewNavigationAnalytics
 * provider, and on every get it fetches the analytics object and passes it to
 * BookingTaxiActivityModule.createTopNavMenuHolderView. Nothing is cached here, so each get yields
 * whatever that module method returns on that call.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideTopNavMenuHolderViewFactory implements Factory<TopNavMenuHolderView> {

    private final BookingTaxiActivityModule module;

    private final Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider;

    @Override
    public TopNavMenuHolderView get() {
        return provideTopNavMenuHolderView();
    }

    public BookingTaxiActivityModule_ProvideTopNavMenuHolderViewFactory(BookingTaxiActivityModule module,
                                                                        Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider) {
        // With assertions disabled these checks do nothing, and a null provider would only fail at
        // the first get.
        assert module != null;
        this.module = module;
        assert newNavigationAnalyticsProvider != null;
        this.newNavigationAnalyticsProvider = newNavigationAnalyticsProvider;
    }

    public TopNavMenuHolderView provideTopNavMenuHolderView() {
        // checkNotNull throws NullPointerException with the message below if the module returns
        // null.
        return Preconditions.checkNotNull(
            module.createTopNavMenuHolderView(newNavigationAnalyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopNavMenuHolderView> create(BookingTaxiActivityModule module,
                                                       Provider<NewNavigationAnalytics> newNavigationAnalyticsProvider) {

        return new BookingTaxiActivityModule_ProvideTopNavMenuHolderViewFactory(module, newNavigationAnalyticsProvider);
    }
}
