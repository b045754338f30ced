/*
 * Holds a bottom navigation view and builds the original bottom navigation presenter from it. On
 * every call, createPresenter creates a new OriginalBottomNavPresenterImpl. It passes that view
 * first, followed by booking management, home view, resources provider, navigator and preferences.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavView;
import com.zalnonia.passenger.booking.bottomNavigation.original.IOriginalBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.original.OriginalBottomNavPresenterImpl;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.view.IHomeView;

public class OriginalBottomNavigationModule {

    /**
     * Assigned in the constructor and read on each createPresenter call, so every presenter from
     * this module shares this view.
     */
    private IBottomNavView bottomNavView;

    public OriginalBottomNavigationModule(IBottomNavView bottomNavView) {
        this.bottomNavView = bottomNavView;
    }

    public IOriginalBottomNavPresenter createPresenter(IBookingManagement bookingManagement, IHomeView homeView, IResourcesProvider resourcesProvider,
                                                       Navigator navigator, PreferenceUtils prefUtils) {

        return new OriginalBottomNavPresenterImpl(bottomNavView, bookingManagement, homeView, resourcesProvider, navigator, prefUtils);
    }
}
