/*
 * Starts a nearby-restaurant request through the GrabFoodAPI singleton with the location formatted
 * by GfCommon.formatLatLng and the name filter; a null location makes it do nothing.
 */
package com.zalnonia.passenger.grabfood.home;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.zalnonia.passenger.grabfood.utils.GfCommon;

public class GrabFoodHomeRepository implements GrabFoodHomeContract.Repository
{
    @Override
    public void loadNearbyRestaurants(PointOfInterest location, String name)
    {
        if (location != null)
        {
            String latLng = GfCommon.formatLatLng(location);
            // The call's result is not used here; this method only starts the request.
            GrabFoodAPI.getInstance().getNearbyRestaurants(latLng, name);
        }
    }
}
