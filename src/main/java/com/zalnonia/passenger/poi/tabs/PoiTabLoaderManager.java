/*
 * Builds, on a background thread, the list a PoiTabFragment shows, using only the values passed to
 * its constructor. With a keyword it hands the stored search response to getResultsSearch. Without
 * one it merges frequent places, favourites from PointOfInterestDAO and, unless the search type is
 * 2, nearby places. Each place is given type 2 when isContainIn finds it among the favourites and
 * type 0 otherwise. The observer hooks and releaseResources do nothing.
 */
package com.zalnonia.passenger.poi.tabs;

import android.content.Context;
import android.database.ContentObserver;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.model.AbstractPointOfInterest;
import com.solrazo.passenger.poi.model.eventbus.PlacesGetNearbyResponse;
import com.solrazo.passenger.poi.model.eventbus.PlacesSearchResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.poi.AbstractPoiLoaderManager;
import com.zalnonia.passenger.poi.RemotePoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiTabLoaderManager extends AbstractPoiLoaderManager<RemotePoiResult> {

    private static final String TAG = PoiTabLoaderManager.class.getSimpleName();

    private String mKeyWord;
    /**
     * The constructor replaces this with the fragment's own list, so setType calls in
     * loadInBackground change the fragment's objects.
     */
    private List<PointOfInterest> mListFrequently = new ArrayList<>();
    private PlacesGetNearbyResponse mBundleNearby;
    private PlacesSearchResponse mBundlePlacesSearch;


    /**
     * Value 2 selects the favourites-and-frequent layout; any other value adds nearby places
     * instead of favourites.
     */
    final int mPlacesSearchType;

    public PoiTabLoaderManager(Context context,
                               int placesSearchType,
                               String keyword,
                               LatLng latLng,
                               List<PointOfInterest> listFrequently,
                               PlacesGetNearbyResponse bundleNearby,
                               PlacesSearchResponse bundlePlaceSearch) {
        super(context, latLng);
        mPlacesSearchType = placesSearchType;
        mListFrequently = listFrequently;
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
        // Favourites are read at the start of each load and used to classify every frequent and
        // nearby place.
        List<PointOfInterest> listFavorites = PointOfInterestDAO.getInstance().getFavourites();

        if (!TextUtils.isEmpty(mKeyWord)) { //Search places
            remotePoiResult = getResultsSearch(mBundlePlacesSearch);
        } else { //Search frequently/recently// nearby

            List<PointOfInterest> listMfuFavorite = new ArrayList<>();
            List<PointOfInterest> listMfuNonFavorite = new ArrayList<>();
            List<PointOfInterest> listUsedFavorite = new ArrayList<>();

            if (mPlacesSearchType == 2) {

                for (PointOfInterest p : mListFrequently) {
                    if (isContainIn(p, listFavorites)) {
                        p.setType(2);
                        listMfuFavorite.add(p);
                    } else { //Frequently
                        p.setType(0);
                        listMfuNonFavorite.add(p);
                    }
                }

                // Up to 5 favourites that are not already among the frequent favourites
                for (PointOfInterest p : listFavorites) {
                    // Favourites without a uid are skipped and never count toward the limit of
                    // five.
                    if (TextUtils.isEmpty(p.getUid())) continue;
                    if (!isContainIn(p, listMfuFavorite)) {
                        listUsedFavorite.add(p);
                        if (listUsedFavorite.size() == 5) {
                            break;
                        }
                    }
                }

                // Order: extra favourites, then frequent favourites, then other frequent places.
                // Example: 8 favourites with a uid, one of them also frequent, and 3 frequent
                // places give 5 + 1 + 2 = 8 entries.
                listPoi.addAll(listUsedFavorite);
                listPoi.addAll(listMfuFavorite);
                listPoi.addAll(listMfuNonFavorite);

                for (PointOfInterest p : listPoi) {
                    // Distances are recalculated only in this layout, for each assembled place.
                    recalculateDistance(p);
                }

            } else {
                List<PointOfInterest> listNearbyFavorite = new ArrayList<>();
                List<PointOfInterest> listNearbyNonFavorite = new ArrayList<>();

                for (PointOfInterest p : mListFrequently) {
                    if (isContainIn(p, listFavorites)) {
                        p.setType(2);
                        listMfuFavorite.add(p);
                    } else {
                        p.setType(0);
                        listMfuNonFavorite.add(p);
                    }
                }

                // Without a nearby response, the list holds the classified frequent places only.
                if (mBundleNearby != null) {
                    List<? extends AbstractPointOfInterest> mPointOfInterestList = mBundleNearby.getPointOfInterestList();
                    String poiServiceUuid = mBundleNearby.getUuid();
                    for (int i = 0; i < mPointOfInterestList.size(); i++) {

                        // Checked before each item, so a reset loader stops converting early and
                        // returns whatever it has built so far.
                        if (isReset()) {
                            Logger.debug(TAG, ">>>Breaking due to LoaderManager reset");
                            break;
                        }

                        AbstractPointOfInterest abstractPointOfInterest = mPointOfInterestList.get(i);
                        PointOfInterest pointOfInterest = abstractPointOfInterest.getPointOfInterest();
                        // Nearby places get this heading id and the nearby response's uuid, while
                        // frequent ones were tagged in getFrequentPlaces.
                        pointOfInterest.setHeadingResourceId(2131099983);
                        pointOfInterest.setPoiServiceUuid(poiServiceUuid);

                        if (isContainIn(pointOfInterest, listFavorites)) {
                            pointOfInterest.setType(2);
                            listNearbyFavorite.add(pointOfInterest);
                        } else {
                            pointOfInterest.setType(0);
                            listNearbyNonFavorite.add(pointOfInterest);
                        }
                    }
                }

                // Favourites come first, frequent before nearby within each group, then the
                // non-favourites in the same order.
                listPoi.addAll(listMfuFavorite);
                listPoi.addAll(listNearbyFavorite);
                listPoi.addAll(listMfuNonFavorite);
                listPoi.addAll(listNearbyNonFavorite);

            }

            // The nearby request is attached whenever a nearby response exists, in either layout;
            // otherwise the request is null.
            remotePoiResult = new RemotePoiResult(listPoi, mBundleNearby == null ? null : mBundleNearby.getRequest());
        }
        return remotePoiResult;
    }
}
