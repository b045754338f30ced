/*
 * Builds the top navigation menu's view and presenter: the stored view is wrapped in a
 * TopNavMenuAnalyticsDecorator with the given analytics, and the presenter combines the stored
 * IRxBinder with a repository and whichever view it is handed.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.topNav.TopNavMenuPresenter;
import com.zalnonia.passenger.topNav.TopNavMenuView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.topNav.analytics.TopNavMenuAnalyticsDecorator;

public class TopNavMenuModule {

    private final IRxBinder rxBinder;

    private final TopNavMenuView view;

    public TopNavMenuModule(IRxBinder rxBinder, TopNavMenuView topNavMenuView) {
        this.rxBinder = rxBinder;
        this.view = topNavMenuView;
    }

    TopNavMenuView provideTopNavMenuView(NewNavigationAnalytics navigationAnalytics) {
        return new TopNavMenuAnalyticsDecorator(navigationAnalytics, view);
    }

    /**
     * If the caller passes the decorated view from provideTopNavMenuView, the presenter talks to
     * the decorator rather than the raw view.
     */
    TopNavMenuPresenter provideTopNavMenuPresenter(TopNavRepository topNavRepository, TopNavMenuView topNavMenuView) {
        return new TopNavMenuPresenter(rxBinder, topNavRepository, topNavMenuView);
    }
}
