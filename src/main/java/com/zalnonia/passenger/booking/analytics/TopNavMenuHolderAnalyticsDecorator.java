package com.zalnonia.passenger.booking.analytics;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;

import java.util.List;

/**
 * Wraps another TopNavMenuHolderView and forwards every call to it with the same arguments, adding
 * NewNavigationAnalytics events on two of them. showBusiness logs a business-type expand and
 * showDefaultState logs a return from business types, each before delegating. All other methods
 * pass straight through. It can stand wherever the plain view is expected, which keeps the
 * tracking out of the wrapped view.
 */
public class TopNavMenuHolderAnalyticsDecorator implements TopNavMenuHolderView {

    private final NewNavigationAnalytics analytics;
    private final TopNavMenuHolderView view;

    public TopNavMenuHolderAnalyticsDecorator(final NewNavigationAnalytics analytics,
                                              final TopNavMenuHolderView view) {
        this.analytics = analytics;
        this.view = view;
    }

    @Override
    public void showBusiness(final Business business) {
        // Tracking comes first, so the event is recorded even if the wrapped view's call then
        // throws.
        analytics.trackBusinessTypeExpand();
        view.showBusiness(business);
    }

    @Override
    public void showDefaultState() {
        analytics.trackBackFromBusinessTypes();
        view.showDefaultState();
    }

    /**
     * Loading, booking and hide calls carry no analytics and only delegate.
     */
    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideBusinesses(final List<Business> businesses) {
        view.hideBusinesses(businesses);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showBooking(final Booking booking) {
        view.showBooking(booking);
    }

    @Override
    public void showBusinessesForBooking(final List<Business> businesses, final Booking booking) {
        view.showBusinessesForBooking(businesses, booking);
    }

    @Override
    public void hideBooking(final Booking booking) {
        view.hideBooking(booking);
    }

    @Override
    public void clearBooking(final Booking booking) {
        view.clearBooking(booking);
    }
}
