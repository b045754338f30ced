/*
 * Carries the list of businesses passed in at construction and builds NewNavigationAnalytics from
 * the shared AnalyticsManager plus the given PreferenceUtils. The rxBinder is passed up to
 * BaseRxBinderModule.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BaseRxBinderModule;
import com.zalnonia.passenger.rx.IRxBinder;

import java.util.List;

public class GrabFoodActivityModule extends BaseRxBinderModule {
    private List<Business> grabBusinesses;

    public GrabFoodActivityModule(IRxBinder rxBinder, List<Business> grabBusinesses) {
        super(rxBinder);
        this.grabBusinesses = grabBusinesses;
    }

    /**
     * Returns the same list reference it was given, so the module and every consumer share one
     * list object.
     */
    List<Business> getGrabBusinesses() {
        return this.grabBusinesses;
    }

    NewNavigationAnalytics createNewNavigationAnalytics(PreferenceUtils preferenceUtils) {
        return new NewNavigationAnalytics(AnalyticsManager.getInstance(), preferenceUtils);
    }
}
