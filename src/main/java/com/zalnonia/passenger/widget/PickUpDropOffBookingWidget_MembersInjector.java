/*
 * Fills PickUpDropOffBookingWidget's bookingManagement and watchTower fields from two providers,
 * through injectMembers or injectWidget.
 */
package com.zalnonia.passenger.widget;

import com.solrazo.passenger.base.features.WatchTower;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpDropOffBookingWidget_MembersInjector implements MembersInjector<PickUpDropOffBookingWidget> {
    private final Provider<IBookingManagement> bookingManagementProvider;
    private final Provider<WatchTower> watchTowerProvider;

    public PickUpDropOffBookingWidget_MembersInjector(Provider<IBookingManagement> mBookingManagementProvider, Provider<WatchTower> mWatchTowerProvider) {

        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // at the first injection.
        assert mBookingManagementProvider != null;
        this.bookingManagementProvider = mBookingManagementProvider;
        assert mWatchTowerProvider != null;
        this.watchTowerProvider = mWatchTowerProvider;
    }

    public static MembersInjector<PickUpDropOffBookingWidget> create(Provider<IBookingManagement> mBookingManagementProvider, Provider<WatchTower> mWatchTowerProvider) {
        return new PickUpDropOffBookingWidget_MembersInjector(mBookingManagementProvider, mWatchTowerProvider);
    }


    /**
     * Asks each provider once per call, so the widget gets whatever each one returns at that
     * moment. A null widget throws before any field is touched.
     */
    public void injectWidget(PickUpDropOffBookingWidget widget) {

        if (widget == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        widget.bookingManagement = bookingManagementProvider.get();
        widget.watchTower = watchTowerProvider.get();

    }

    @Override
    public void injectMembers(PickUpDropOffBookingWidget instance) {
        // Dagger's entry point, which only delegates to injectWidget.
        injectWidget(instance);
    }
}
