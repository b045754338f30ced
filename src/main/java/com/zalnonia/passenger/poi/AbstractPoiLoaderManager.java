/*
 * Base loader for POI searches that keeps the reference location it was created with.
 * recalculateDistance fills in a missing distance from that location. getResultsSearch turns a
 * search response into a result list: each place is tagged with a heading and the service uuid,
 * and it is marked as a favourite when isContainIn finds it among the stored favourites.
 */
package com.zalnonia.passenger.poi;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.AbstractPointOfInterest;
import com.solrazo.passenger.poi.model.eventbus.PlacesSearchResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.loader.AbstractObservingLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPoiLoaderManager<T> extends AbstractObservingLoader<T>{
    private static final String TAG = AbstractPoiLoaderManager.class.getSimpleName();
    /**
     * The reference point for distances; it may be null, and then no distances are computed.
     */
    final LatLng mLatLng;

    public AbstractPoiLoaderManager(Context context, LatLng latLng) {
        super(context);
        mLatLng = latLng;
    }

    public void recalculateDistance(PointOfInterest place) {
        // Distances that are already set are kept, so only places without one are measured here.
        if (mLatLng == null || place == null || place.getDistance() != null) {
            return;
        }
        float[] newDistance = new float[1];
        // distanceBetween writes the distance in metres into element 0 of the array.
        Location.distanceBetween(mLatLng.latitude, mLatLng.longitude, place.getLatitude(), place.getLongitude(), newDistance);

        double distanceInKms = newDistance[0] / 1000.0;
        // Rounds half up to one decimal: 1234 m gives 1.234 km, stored as 1.2, and 1250 m gives
        // 1.25, stored as 1.3.
        distanceInKms = new BigDecimal(distanceInKms).setScale(1, RoundingMode.HALF_UP).doubleValue();
        Logger.debug(TAG, "Recalculate distance to " + distanceInKms);
        place.setDistance(distanceInKms);
    }

    public boolean isContainIn(PointOfInterest pointOfInterest, List<PointOfInterest> list) {
        if (!list.isEmpty()) {
            for (PointOfInterest place : list) {
                // A place matches when the uid is equal, or when both the address and the full
                // address are equal. TextUtils.equals counts two nulls as equal, so two places
                // without a uid also match. An empty list never matches.
                if (TextUtils.equals(place.getUid(), pointOfInterest.getUid()) ||
                    (TextUtils.equals(place.getAddress(), pointOfInterest.getAddress()) &&
                     TextUtils.equals(place.getFullAddress(), pointOfInterest.getFullAddress())))
                {
                    return true;
                }
            }
        }
        return false;
    }

    protected RemotePoiResult getResultsSearch(final PlacesSearchResponse bundlePlacesSearch) {
        List<PointOfInterest> results = new ArrayList<>();

        // A null response gives an empty list with no request attached.
        if (bundlePlacesSearch == null) {
            return new RemotePoiResult(results, null);
        }

        // The stored favourites are read once per response and checked for every place.
        List<PointOfInterest> listFavorites = PointOfInterestDAO.getInstance().getFavourites();
        final List<PointOfInterest> listResultFavorite = new ArrayList<>();
        final List<PointOfInterest> listResultNonFavorite = new ArrayList<>();
        List<? extends AbstractPointOfInterest> mPointOfInterestList = bundlePlacesSearch.getPointOfInterestList();
        String uuid = bundlePlacesSearch.getUuid();
        // Favourites come first in the result, followed by the remaining places
        for (AbstractPointOfInterest abstractPoi : mPointOfInterestList) {
            final PointOfInterest pointOfInterest = abstractPoi.getPointOfInterest();
            pointOfInterest.setHeadingResourceId(R.string.search_layout_last_location_header);
            pointOfInterest.setPoiServiceUuid(uuid);
            if (isContainIn(pointOfInterest, listFavorites)) {
                // Type 2 marks a favourite and type 0 any other place;
                // AbstractPoiFragment.doAnalytics reports these types.
                pointOfInterest.setType(2);
                listResultFavorite.add(pointOfInterest);
            } else {
                pointOfInterest.setType(0);
                listResultNonFavorite.add(pointOfInterest);
            }
        }

        // Each group keeps the response order, so for a response [A, B, C] where only B is a
        // favourite, the result is [B, A, C].
        results.addAll(listResultFavorite);
        results.addAll(listResultNonFavorite);

        return new RemotePoiResult(results, bundlePlacesSearch.getRequest());
    }
}
