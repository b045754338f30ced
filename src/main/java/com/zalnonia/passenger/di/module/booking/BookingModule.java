/*
 * Holds the booking screen's collaborators, set once by the constructor, and exposes them to the
 * graph. Most methods return the stored instance, while provideBookingBundle, provideNavigator and
 * provideNewNavigationAnalytics construct a new object per call. The rxBinder goes only to
 * BaseRxBinderModule.
 */
package com.zalnonia.passenger.di.module.booking;

import android.app.Activity;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.UIUtils;

public class BookingModule extends BaseRxBinderModule {
    /**
     * Read only by provideNavigator, which wraps it in each new Navigator.
     */
    private Activity activity;
    private final IBookingManagement bookingManagement;
    private final IHomeView homeView;
    private final IResourcesProvider resourcesProvider;
    private final ITaxiTypesListener taxiTypesListener;
    /**
     * Read only by provideBookingNavView, and only when the WatchTower check passes; a null value
     * then makes the switch throw NullPointerException.
     */
    private final Business serviceType;

    public BookingModule(Activity ctx, IBookingManagement bookingManagement, IHomeView homeView, IResourcesProvider resourcesProvider, ITaxiTypesListener taxiTypesListener, IRxBinder rxBinder, Business serviceType) {
        super(rxBinder);
        this.activity = ctx;
        this.bookingManagement = bookingManagement;
        this.homeView = homeView;
        this.resourcesProvider = resourcesProvider;
        this.taxiTypesListener = taxiTypesListener;
        this.serviceType = serviceType;
    }

    BookingBundleUtil provideBookingBundle(){
        return new BookingBundleUtil();
    }

    // Layout resource id of the booking screen, chosen by feature flag and service type
    int provideBookingNavView(WatchTower watchTower){
        // Example: with the check true and serviceType DELIVERY the result is view_booking_module,
        // and any other type gives view_booking_module_2; with the check false, serviceType is
        // never read and view_booking_module_3 comes back.
        if(UIUtils.isWatchTowerEnabled(watchTower)){
            switch (serviceType) {
                case DELIVERY:
                    return R.layout.view_booking_module;
                default:
                    return R.layout.view_booking_module_2;
            }
        }
        return R.layout.view_booking_module_3;
    }

    IBookingManagement provideBookingManagement() {
        return bookingManagement;
    }

    IHomeView provideHomeView() {
        return homeView;
    }

    IResourcesProvider provideResourceProvider() {
        return resourcesProvider;
    }

    Navigator provideNavigator(){
        return new Navigator(activity);
    }

    ITaxiTypesListener provideTaxiTypeListener(){
        return taxiTypesListener;
    }

    NewNavigationAnalytics provideNewNavigationAnalytics(PreferenceUtils preferenceUtils) {
        // Pairs the instance from AnalyticsManager.getInstance() with the PreferenceUtils the
        // graph supplies, building a new NewNavigationAnalytics on each call.
        return new NewNavigationAnalytics(AnalyticsManager.getInstance(), preferenceUtils);
    }

}
