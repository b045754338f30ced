package com.zalnonia.passenger.topNav.analytics;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.topNav.TopNavMenuView;

import java.util.List;

/**
 * Wraps a TopNavMenuView. A chosen business is tracked, and every call is forwarded unchanged.
 */
public class TopNavMenuAnalyticsDecorator implements TopNavMenuView {

    private final NewNavigationAnalytics analytics;
    private final TopNavMenuView view;

    public TopNavMenuAnalyticsDecorator(final NewNavigationAnalytics analytics, final TopNavMenuView view) {
        this.analytics = analytics;
        this.view = view;
    }

    @Override
    public void showAvailableBusinesses(final List<Business> businesses) {
        view.showAvailableBusinesses(businesses);
    }

    @Override
    public void selectBusiness(final Business business) {
        // Tracked before the view call, as the holder decorator does.
        analytics.trackBusinessSelected(business);
        view.selectBusiness(business);
    }
}
