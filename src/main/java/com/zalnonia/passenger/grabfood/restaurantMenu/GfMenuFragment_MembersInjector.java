/*
 * Fills GfMenuFragment's passengerApi field from a provider. create wraps the provider in a new
 * injector, and injectMembers delegates to injectPassengerApi, which throws NullPointerException
 * for a null fragment and otherwise assigns whatever the provider returns. The constructor checks
 * the provider with an assert, which runs only when assertions are enabled.
 */
package com.zalnonia.passenger.grabfood.restaurantMenu;

import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GfMenuFragment_MembersInjector implements MembersInjector<GfMenuFragment> {
    private final Provider<IntermediatePassengerAPI> passengerApiProvider;

    public GfMenuFragment_MembersInjector(
            Provider<IntermediatePassengerAPI> mIntermediatePassengerAPIProvider) {
        assert mIntermediatePassengerAPIProvider != null;
        this.passengerApiProvider = mIntermediatePassengerAPIProvider;
    }

    @Override
    public void injectMembers(GfMenuFragment instance) {
        injectPassengerApi(instance);
    }

    public static MembersInjector<GfMenuFragment> create(
            Provider<IntermediatePassengerAPI> mIntermediatePassengerAPIProvider) {
        return new GfMenuFragment_MembersInjector(mIntermediatePassengerAPIProvider);
    }

    public void injectPassengerApi(GfMenuFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.passengerApi = passengerApiProvider.get();
    }
}
