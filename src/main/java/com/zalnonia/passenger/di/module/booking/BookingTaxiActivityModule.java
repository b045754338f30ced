/*
 * Builds booking-screen objects around one PreBookingFlowView and one BookingTaxiActivity, both
 * fixed by the constructor. The same view object is returned as the ISupplyPoolingView, wrapped
 * for the top-nav holder and handed to the GrabFtuePresenter. The activity feeds the event
 * listener and the ToastWidget, while the Context-based helpers take their Context from the graph
 * instead. Every method except provideSupplyPoolingView constructs a new object per call.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.PreBookingFlowView;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter;
import com.zalnonia.passenger.booking.analytics.TopNavMenuHolderAnalyticsDecorator;
import com.zalnonia.passenger.booking.eventListener.BookingActivityEventListener;
import com.zalnonia.passenger.booking.ftue.FtuePresenter;
import com.zalnonia.passenger.booking.ftue.GrabFtuePresenter;
import com.zalnonia.passenger.booking.ftue.GrabFtueUtils;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.TagUtils;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationRepository;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;
import com.zalnonia.passenger.wallet.CashlessManager;

/**
 * Module for DI, which contains code specific to booking screen and component.
 */

public class BookingTaxiActivityModule {
    /**
     * Because provideSupplyPoolingView returns it directly, PreBookingFlowView must be assignable
     * to ISupplyPoolingView.
     */
    private final PreBookingFlowView view;
    private BookingTaxiActivity activity;

    public BookingTaxiActivityModule(PreBookingFlowView view, BookingTaxiActivity activity){
        this.activity = activity;
        this.view = view;
    }

    TagUtils createTagUtils(Context ctx, GrabworkRepository grabworkRepository, PreferenceUtils preferenceUtils){
        return new TagUtils(ctx, grabworkRepository, preferenceUtils);
    }

    ISupplyPoolingView provideSupplyPoolingView(){
        return view;
    }

    TopNavMenuHolderView createTopNavMenuHolderView(NewNavigationAnalytics newNavigationAnalytics){
        // Returns the view combined with the analytics, not the bare view, as the
        // TopNavMenuHolderView.
        return new TopNavMenuHolderAnalyticsDecorator(newNavigationAnalytics, view);
    }

    CancellationContract.IRepository provideCancelationRepo(Context context){
        return new CancellationRepository(context);
    }

    BookingActivityEventListener provideEventListener(IHomePresenter presenter, SupplyPoolingPresenter poolingPresenter,
                                                      BookingBundleUtil bookingBundle, ToastWidget toastWidget, PreferenceUtils preferenceUtils){
        // The activity fills two separate constructor slots. The two presenters are passed in the
        // reverse of this method's parameter order.
        return new BookingActivityEventListener(poolingPresenter, presenter, activity, activity,
                bookingBundle, toastWidget, preferenceUtils);
    }

    ColorUtils createColorUtils(Context ctx){
        return new ColorUtils(ctx);
    }

    GrabFtueUtils createGrabFtueUtils(Context ctx, PreferenceUtils preferenceUtils, WatchTower watchTower){
        return new GrabFtueUtils(ctx, preferenceUtils, watchTower);
    }

    FtuePresenter provideGrabFtuePresenter(PreferenceUtils preferenceUtils, GrabworkRepository grabworkRepository,
                                    CashlessManager cashlessManager, GrabFtueUtils ftueUtils, BookingBundleUtil bookingBundle, WatchTower watchTower) {
        // The module's view is inserted as the fourth argument; every other argument comes
        // straight from the graph.
        return new GrabFtuePresenter(preferenceUtils, grabworkRepository, cashlessManager, view, ftueUtils, bookingBundle, watchTower);
    }

    ToastWidget createToastWidget(){
        // Uses the stored activity, not an injected Context as the other helpers here do.
        return new ToastWidget(activity);
    }
}
