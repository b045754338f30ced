/*
 * Loads the saved favourite places on a background thread. When a valid pick-up point was given,
 * it stamps each place with its straight-line distance from that point, in kilometres rounded to
 * one decimal. registerObserver and unregisterObserver do nothing, so no content observer is
 * attached. A released result list is cleared in place.
 */
package com.zalnonia.passenger.richpoi;

import android.content.Context;
import android.database.ContentObserver;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.LatLngUtils;
import com.zalnonia.passenger.utils.loader.AbstractObservingLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RichPoiFavoritePoiLoaderManager extends AbstractObservingLoader<List<PointOfInterest>> {
    private LatLng mPickUpPoint;

    public RichPoiFavoritePoiLoaderManager(Context context, LatLng pickUpPoint) {
        super(context);
        mPickUpPoint = pickUpPoint;
    }

    @Override protected void releaseResources(List<PointOfInterest> data) {
        if (data != null) {
            data.clear();
        }
    }

    @Override protected void registerObserver(ContentObserver observer) {

    }

    @Override protected void unregisterObserver(ContentObserver observer) {

    }

    @Override public List<PointOfInterest> loadInBackground() {
        List<PointOfInterest> updatedFavorites = PointOfInterestDAO.getInstance().getFavourites();
        // With a null or invalid pick-up point, the favourites are returned with their distances
        // left as they were.
        if (mPickUpPoint != null && LatLngUtils.isValidLatLng(mPickUpPoint.latitude, mPickUpPoint.longitude)) {
            for (PointOfInterest poi : updatedFavorites) {
                float[] result = new float[1];
                Location.distanceBetween(mPickUpPoint.latitude, mPickUpPoint.longitude, poi.getLatitude(), poi.getLongitude(), result);
                // Put the distance in kms
                double distanceInKms = result[0] / 1000.0;
                // Example: 12345 m becomes 12.345 km, which the half-up rounding at scale 1 turns
                // into 12.3.
                poi.state().changeDistance(new BigDecimal(distanceInKms).setScale(1, RoundingMode.HALF_UP).doubleValue());
            }
        }
        return updatedFavorites;
    }

}
