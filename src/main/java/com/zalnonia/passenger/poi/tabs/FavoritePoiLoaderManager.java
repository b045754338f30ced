/*
 * Background loader that returns the saved favourite points of interest, optionally narrowed by a
 * query string. Each returned point has its distance recalculated against the location handed to
 * the superclass. A content observer is registered on the point-of-interest provider URI,
 * descendants included, so that the base loader can react to data changes. releaseResources
 * empties any non-null list it is given.
 */
package com.zalnonia.passenger.poi.tabs;

import android.content.Context;
import android.database.ContentObserver;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.poi.AbstractPoiLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class FavoritePoiLoaderManager extends AbstractPoiLoaderManager<List<PointOfInterest>> {
    private static final String TAG = FavoritePoiLoaderManager.class.getSimpleName();

    /**
     * Search text; null or empty means every favourite is returned.
     */
    final String mQuery;

    public FavoritePoiLoaderManager(Context context, String pQuery, LatLng pLatLng) {
        super(context, pLatLng);
        mQuery = pQuery;
    }


    @Override
    protected void releaseResources(List<PointOfInterest> pData) {
        if (pData != null) {
            pData.clear();
        }
    }

    @Override
    protected void registerObserver(ContentObserver observer) {
        // Passing true also notifies the observer for URIs below the provider's content URI, not
        // only for the exact URI.
        getContext().getContentResolver().registerContentObserver(PointOfInterestContentProvider.getContentURI(), true, observer);
    }

    @Override
    protected void unregisterObserver(ContentObserver observer) {
        getContext().getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public List<PointOfInterest> loadInBackground() {
        try {
            // Waits 300 ms before querying; an interrupt is only logged and the load carries on.
            Thread.sleep(300);
        }
        catch (InterruptedException e) {
            Logger.logException(e);
        }

        List<PointOfInterest> lListFavorite = PointOfInterestDAO.getInstance().getFavourites();

        List<PointOfInterest> lResult = new ArrayList<>();
        // Matching is a case-insensitive substring test on the address or the full address.
        // Favourites with an empty address are skipped even when their full address would match.
        // For example, the query "ORCH" matches the address "12 Orchard Rd".
        if (!TextUtils.isEmpty(mQuery)) {
            for (PointOfInterest lPointOfInterest : lListFavorite) {
                if (!TextUtils.isEmpty(lPointOfInterest.getAddress()) && (lPointOfInterest.getAddress().toLowerCase().contains(mQuery.toLowerCase()) || lPointOfInterest.getFullAddress().toLowerCase().contains(mQuery.toLowerCase()))) {
                    recalculateDistance(lPointOfInterest);
                    lResult.add(lPointOfInterest);
                }
            }
        }
        else {
            // With no query, every favourite is returned, and each one has its distance
            // recalculated first.
            for (PointOfInterest lPointOfInterest : lListFavorite) {
                recalculateDistance(lPointOfInterest);
            }

            lResult.addAll(lListFavorite);
        }

        return lResult;
    }
}
