/*
 * Builds, on a background thread, the list a RemoteTabFragment shows. With a keyword it hands the
 * stored search response to getResultsSearch. Without one it lists only nearby places, and only
 * when the search type is not 2 and a nearby response exists. Nearby favourites come first. Every
 * other case returns an empty list with a null request.
 */
package com.zalnonia.passenger.poi.tabs;

import android.content.Context;
import android.database.ContentObserver;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.AbstractPointOfInterest;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.solrazo.passenger.poi.model.eventbus.PlacesGetNearbyResponse;
import com.solrazo.passenger.poi.model.eventbus.PlacesSearchResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.poi.AbstractPoiLoaderManager;
import com.zalnonia.passenger.poi.RemotePoiResult;

import java.util.ArrayList;
import java.util.List;

public class RemoteTabLoaderManager extends AbstractPoiLoaderManager<RemotePoiResult> {

    private static final String TAG = RemoteTabLoaderManager.class.getSimpleName();

    private String mKeyWord;

    private PlacesGetNearbyResponse mBundleNearby;
    private PlacesSearchResponse mBundlePlacesSearch;


    /**
     * Value 2 turns off nearby results; value 1 also decides whether the nearby request is
     * attached to the result.
     */
    final int mPlacesSearchType;


    public RemoteTabLoaderManager(Context context,
                                  int placesSearchType,
                                  String keyword,
                                  LatLng latLng,
                                  PlacesGetNearbyResponse bundleNearby,
                                  PlacesSearchResponse bundlePlaceSearch) {
        super(context, latLng);
        mPlacesSearchType = placesSearchType;
        mBundleNearby = bundleNearby;
        mBundlePlacesSearch = bundlePlaceSearch;
        mKeyWord = keyword;
    }

    @Override
    protected void releaseResources(RemotePoiResult remotePoiResult) {
            // no-op
    }

    @Override
    protected void registerObserver(ContentObserver observer) {

    }

    @Override
    protected void unregisterObserver(ContentObserver observer) {

    }

    @Override
    public RemotePoiResult loadInBackground() {
        RemotePoiResult remotePoiResult;
        List<PointOfInterest> listPoi = new ArrayList<>();

        if (!TextUtils.isEmpty(mKeyWord)) { //Search places
            remotePoiResult = getResultsSearch(mBundlePlacesSearch);
        } else { //Search nearby
            // Example: search type 2, or a missing nearby response, falls to the last branch,
            // whose empty list makes the fragment show its error text.
            if (mPlacesSearchType != 2 && mBundleNearby != null) {

                List<PointOfInterest> listFavorites = PointOfInterestDAO.getInstance().getFavourites();
                List<PointOfInterest> listNearbyFavorite = new ArrayList<>();
                List<PointOfInterest> listNearbyNonFavorite = new ArrayList<>();

                List<? extends AbstractPointOfInterest> mPointOfInterestList = mBundleNearby.getPointOfInterestList();
                String poiServiceUuid = mBundleNearby.getUuid();

                for (AbstractPointOfInterest nearbyPoi : mPointOfInterestList) {

                    // Checked before each place, so a reset loader stops early and returns the
                    // places converted so far.
                    if (isReset()) {
                        Logger.debug(TAG, ">>>Breaking due to LoaderManager reset");
                        break;
                    }

                    PointOfInterest pointOfInterest = nearbyPoi.getPointOfInterest();
                    // Every nearby place is tagged with this heading id and the response's uuid
                    // before it is classified.
                    pointOfInterest.setHeadingResourceId(2131099983);
                    pointOfInterest.setPoiServiceUuid(poiServiceUuid);

                    // A place matching a favourite gets type 2, any other place type 0.
                    if (isContainIn(pointOfInterest, listFavorites)) { //Favorite and nearby
                        pointOfInterest.setType(2);
                        listNearbyFavorite.add(pointOfInterest);
                    } else { //NearBy
                        pointOfInterest.setType(0);
                        listNearbyNonFavorite.add(pointOfInterest);
                    }
                }
                listPoi.addAll(listNearbyFavorite);
                listPoi.addAll(listNearbyNonFavorite);
                PlacesAPIRequest placesAPIRequest = null;
                // The nearby request is attached only for search type 1; other types get a null
                // request.
                if(mPlacesSearchType == 1) {
                    placesAPIRequest = mBundleNearby.getRequest();
                }
                return new RemotePoiResult(listPoi, placesAPIRequest);

            } else {
                return new RemotePoiResult(listPoi, null);
            }
        }
        return remotePoiResult;
    }
}
