/*
 * Loads the UIDs of all saved favourite places in the background. It supplies
 * AbstractPoiLoaderManager with hooks to watch the favourites content URI and to empty a discarded
 * result.
 */
package com.zalnonia.passenger.poi;

import android.content.Context;
import android.database.ContentObserver;

import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader Manager to load up all favorites
 * Any change for the whole uri or any sub-uri would cause reloading all data by this loader manager.
 */
public class PoiLoaderManager extends AbstractPoiLoaderManager<List<String>> {
    private static final String TAG = PoiLoaderManager.class.getSimpleName();

    public PoiLoaderManager(Context context) {
        super(context, null);
    }

    @Override
    protected void releaseResources(List<String> result) {
        if (result != null) {
            result.clear();
        }
    }

    @Override
    protected void registerObserver(ContentObserver contentObserver) {
        // true means notifyForDescendants, so a change on any URI below the base URI also
        // notifies.
        getContext().getContentResolver()
                .registerContentObserver(PointOfInterestContentProvider.getContentURI(), true, contentObserver);

    }

    @Override
    protected void unregisterObserver(ContentObserver contentObserver) {
        getContext().getContentResolver().unregisterContentObserver(contentObserver);
    }

    @Override
    public List<String> loadInBackground() {
        List<PointOfInterest> result = PointOfInterestDAO.getInstance().getFavourites();
        final List<String> itemsUUID = new ArrayList<>();

        if (result != null && !result.isEmpty()) {
            for (PointOfInterest poi : result) {
                // A reset loader stops early and returns the UIDs collected so far.
                if (isReset()) {
                    break;
                }
                itemsUUID.add(poi.getUid());
            }
            Logger.debug(TAG, "Loaded favourite poi sized " + result.size());
        }

        // Never null; the list is empty when there are no favourites.
        return itemsUUID;
    }
}
