/*
 * Holds the bottom navigation view and builds the presenter chain for the new bottom navigation.
 * createPresenterImpl wraps that view and its collaborators in a NewBottomNavPresenterImpl, and
 * createPresenter wraps an existing impl in NewBottomNavPresenterAnalyticsDecorator.
 * createImageDownloader hands out the Picasso instance from ImageDownloader.getPicasso. The
 * factories in this package call these methods, so the same bottomNavView goes into every impl
 * this module builds.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavView;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavPresenterImpl;
import com.zalnonia.passenger.booking.bottomNavigation.new_.analytics.NewBottomNavPresenterAnalyticsDecorator;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.squareup.picasso.Picasso;

public class NewBottomNavigationModule {

    /**
     * Set once in the constructor, so every NewBottomNavPresenterImpl built by this module
     * receives this same view.
     */
    private final IBottomNavView bottomNavView;

    public NewBottomNavigationModule(IBottomNavView bottomNavView) {
        this.bottomNavView = bottomNavView;
    }

    public NewBottomNavPresenterImpl createPresenterImpl(IResourcesProvider resourcesProvider,
                                                         IBookingManagement bookingManagement,
                                                         ITransportationServices transportationServices,
                                                         IRxBinder rxBinder,
                                                         CashlessManager cashlessManager,
                                                         PreferenceUtils prefUtils) {

        // The view goes in third place, between bookingManagement and transportationServices,
        // which is not the order of this method's parameters. A new impl is created on each call.
        return new NewBottomNavPresenterImpl(resourcesProvider, bookingManagement, bottomNavView, transportationServices, rxBinder, cashlessManager, prefUtils);
    }

    public INewBottomNavPresenter createPresenter(NewNavigationAnalytics newNavigationAnalytics,
                                                  NewBottomNavPresenterImpl impl,
                                                  ITransportationServices transportationServices) {

        // Each call wraps the given impl in a new decorator. The impl is not created here, so the
        // caller decides whether one impl is shared.
        return new NewBottomNavPresenterAnalyticsDecorator(newNavigationAnalytics, impl, transportationServices);
    }

    public Picasso createImageDownloader(Context context) {
        return ImageDownloader.getPicasso(context);
    }
}
