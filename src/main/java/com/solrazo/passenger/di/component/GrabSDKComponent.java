/*
 * Declares the four injection entry points: callers pass an already constructed object, and the
 * component fills in its dependencies.
 */
package com.solrazo.passenger.di.component;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabHttpInterceptor;
import com.solrazo.passenger.rest.PassengerAPI;

public interface GrabSDKComponent {
    void injectGrabHttpInterceptor(GrabHttpInterceptor interceptor);

    void injectAnalyticsManager(AnalyticsManager analyticsManager);

    void injectPassengerAPI(PassengerAPI passengerAPI);

    void injectGrabFoodAPI(GrabFoodAPI grabFoodAPI);
}
