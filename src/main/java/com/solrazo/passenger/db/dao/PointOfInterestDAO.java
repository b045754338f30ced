/*
 * Reads and writes saved places through the points-of-interest content provider, turning rows into
 * PointOfInterest objects with toObject and back with toContentValues. loadFrequents queries every
 * row, sorted by type descending and then by address, and caches the read-only result in
 * mFrequentPlaces. It also registers a ContentObserver whose onChange clears that cache, so
 * loadFrequentsUseCache and loadFavorites reuse the list until the provider reports a change.
 * Writes replace rather than update: save and bulkSave first delete rows with the same id and then
 * insert. Type 2 marks a favourite, and cleanUpRecents treats types 0 and 1 as recents.
 */
package com.solrazo.passenger.db.dao;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.LatLngUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Data Access Object for frequently used address remotely in Content Provider
 */
public class PointOfInterestDAO extends ADAO<PointOfInterest> {

    /**
     * Eager singleton, created at class load; the private constructor keeps getInstance as the
     * only way in.
     */
    protected static final PointOfInterestDAO INSTANCE = new PointOfInterestDAO();
    /**
     * Cached frequent places, cleared whenever the POI content changes
     */
    private volatile List<PointOfInterest> mFrequentPlaces = null;
    /**
     * Observer for item changes for POI
     */
    @SuppressLint("NewApi")
    private final ContentObserver poiObserver = new ContentObserver(null) {
        // Passing to super lets ContentObserver forward to onChange(boolean), so URI-carrying
        // notifications clear the cache too.
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Locks the DAO, the same monitor as synchronized loadFrequents, so a change reported
            // during a reload waits and clears the list that reload just cached.
            synchronized (PointOfInterestDAO.this) {
                mFrequentPlaces = null;
            }
        }
    };

    private PointOfInterestDAO() {

    }

    public static PointOfInterestDAO getInstance() {
        return INSTANCE;
    }

    public List<PointOfInterest> loadFrequentsUseCache() {
        // Reads the volatile field once into a local, so a clear between the null check and the
        // return cannot hand back null.
        List<PointOfInterest> cached = mFrequentPlaces;
        return ((cached != null) ? cached : loadFrequents());
    }

    public List<PointOfInterest> loadFavorites() {
        // Filters the cached or freshly loaded list into a new mutable list, which is empty when
        // no favourites exist.
        List<PointOfInterest> cachedFrequent = loadFrequentsUseCache();
        List<PointOfInterest> favoriteList = new ArrayList<>();

        // Type 2 is a favourite place
        for (PointOfInterest poi : cachedFrequent) {
            if (poi.getType() == 2) {
                favoriteList.add(poi);
            }
        }

        return favoriteList;
    }

    /**
     * Load all frequent addresses and cache the result
     */
    public synchronized List<PointOfInterest> loadFrequents() {
        // Re-register the content observer
        mContext.getContentResolver().unregisterContentObserver(poiObserver);
        // Unregistering first keeps repeated calls from stacking registrations, and true also
        // observes item URIs beneath the content URI.
        mContext.getContentResolver().registerContentObserver(PointOfInterestContentProvider.getContentURI(), true, poiObserver);

        // A null criteria adds no where clause, so every row is loaded.
        List<PointOfInterest> frequents = loadAndSearchFrequents(null);
        mFrequentPlaces = frequents;

        return frequents;
    }

    /**
     * Load POI from persistent database and search with criteria.
     */
    public List<PointOfInterest> loadAndSearchFrequents(String criteria) {
        String where = null;
        String[] wherePlaceholder = null;

        // Wraps the text for a substring match on three columns, bound through placeholders; e.g.
        // "mall" becomes "%mall%" for each of the three arguments.
        if (null != criteria && !TextUtils.isEmpty(criteria)) {
            String value = "%" + criteria + "%";
            where = "address LIKE ? OR city LIKE ? OR full_address LIKE ?";
            wherePlaceholder = new String[]{value, value, value};
        }

        // DESC puts favourites (type 2) ahead of types 1 and 0.
        String sortOrder = "type DESC, address ASC ";

        List<PointOfInterest> frequents = convertFromCursorToList(where, wherePlaceholder, sortOrder);

        // Read-only because the same list is cached and handed to every caller.
        return Collections.unmodifiableList(frequents);
    }

    /**
     * Keep only the latest recent addresses
     */
    public void cleanUpRecents(Integer number) {
        // A null or negative limit does nothing, and 0 deletes every recent; e.g. 12 recents with
        // number 10 gives delete = 2, removing the two rows with the lowest _id.
        if (null != number && number >= 0) {
            String where = "type = ? OR type = ?";
            String[] wherePlaceholder = {String.valueOf(0), String.valueOf(1),};
            // The recents will retrieve oldest first
            String sortOrder = "_id ASC ";
            List<PointOfInterest> recents = convertFromCursorToList(where, wherePlaceholder, sortOrder);

            int delete = recents.size() - number;
            if (delete > 0) {
                // Delete the older recents
                bulkDelete(recents.subList(0, delete));
            }
        }
        // For negative number, ignores
    }

    public boolean saveAsFavorite(PointOfInterest address) {
        if (null == address) {
            return false;
        }

        // Change type to favourite
        address.setType(2);

        // setType above changes the caller's object as well, before it is saved.
        return save(address);
    }

    @Override
    public boolean save(PointOfInterest address) {
        // Validate input
        if (null == address) {
            return false;
        }

        // Generate a UID when missing
        String uid = address.getUid();
        // A missing uid is replaced by the object's hashCode as text and written back, so later
        // deletes by uid can find the row.
        if (TextUtils.isEmpty(uid)) {
            delete(uid);
            uid = String.valueOf(address.hashCode());
            address.setUid(uid);
        }
        // Deleting by id before inserting makes save act as an upsert keyed on the id column.
        delete(uid);// Remove existing address
        ContentValues values = toContentValues(address);
        Uri insertURI = mContext.getContentResolver().insert(PointOfInterestContentProvider.getContentURI(), values);

        // Success means the provider returned a URI whose last path segment is not "-1".
        boolean returnValue = (null != insertURI && !"-1".equalsIgnoreCase(insertURI.getLastPathSegment()));

        return returnValue;
    }


    @Override
    public boolean delete(String uid) {
        boolean returnValue = false;

        // A null uid returns false without touching the provider; otherwise true only if at least
        // one row was removed.
        if (null != uid) {
            String criteria = "id = ? ";
            String[] criteriaParam = {uid};

            returnValue = mContext.getContentResolver().delete(PointOfInterestContentProvider.getContentURI(), criteria, criteriaParam) > 0;
        }

        return returnValue;
    }

    @Override
    public int bulkSave(List<PointOfInterest> models) {
        int returnValue = 0;
        // Null or empty input returns 0 without any provider call.
        if (null != models && !models.isEmpty()) {
            // Keep the UID for delete
            Set<String> uidForDeletion = new HashSet<String>();

            // Use unique key
            LinkedHashMap<String, ContentProviderOperation> operations = new LinkedHashMap<String, ContentProviderOperation>(
                    models.size());

            for (PointOfInterest model : models) {
                if (null == model) {
                    continue;
                }

                String uid = model.getUid();
                if (TextUtils.isEmpty(uid)) {
                    uidForDeletion.add(uid);
                    uid = String.valueOf(model.hashCode());
                    model.setUid(uid);
                }
                uidForDeletion.add(uid);
                ContentValues values = toContentValues(model);
                if (null == values) {
                    continue;
                }

                ContentProviderOperation operation = ContentProviderOperation
                        .newInsert(PointOfInterestContentProvider.getContentURI()).withValues(values).build();
                operations.put(uid, operation);
            }

            // All matching rows are deleted before the batch runs, and the result is whatever
            // applyBatch reports for the inserts.
            bulkDelete(uidForDeletion);

            returnValue = applyBatch(new ArrayList<ContentProviderOperation>(operations.values()));
        }
        return returnValue;
    }

    @Override
    public int bulkDelete(List<PointOfInterest> models) {
        int returnValue = 0;
        if (null != models && !models.isEmpty()) {
            // Models that are null or have no uid are skipped, and the collected uids go to the
            // set-based bulkDelete overload.
            Set<String> deletionUid = new HashSet<String>(models.size());
            for (PointOfInterest object : models) {
                if (null == object || object.getUid() == null) {
                    continue;
                }
                deletionUid.add(object.getUid());
            }

            returnValue = bulkDelete(deletionUid);
        }
        return returnValue;
    }

    @Override
    protected ContentValues toContentValues(PointOfInterest object) {
        ContentValues values = null;

        if (null == object) {
            return values;
        }

        values = new ContentValues();
        values.put("id", object.getUid());
        values.put("address", object.getAddress());
        values.put("city", object.getCity());
        values.put("full_address", object.getFullAddress());
        // Latitude and longitude share one latlng column; toObject splits it with
        // LatLngUtils.fromString in the same order.
        values.put("latlng", LatLngUtils.toString(object.getLatitude(), object.getLongitude()));
        values.put("icon", object.getIcon());
        values.put("type", object.getType());

        return values;
    }

    @Override
    protected PointOfInterest toObject(Cursor object) {
        PointOfInterest returnObject = null;

        if (null == object) {
            return returnObject;
        }

        returnObject = new PointOfInterest();

        // ID
        returnObject.setUid(object.getString(object.getColumnIndexOrThrow("id")));

        // Address
        returnObject.setAddress(object.getString(object.getColumnIndexOrThrow("address")));

        // City
        returnObject.setCity(object.getString(object.getColumnIndexOrThrow("city")));

        // Full Address
        returnObject.setFullAddress(object.getString(object.getColumnIndexOrThrow("full_address")));

        // Coordinates
        double coordinates[] = LatLngUtils
                .fromString(object.getString(object.getColumnIndexOrThrow("latlng")));
        // Index 0 is latitude and index 1 longitude, matching the argument order given to
        // LatLngUtils.toString.
        returnObject.setLatitude(coordinates[0]);
        returnObject.setLongitude(coordinates[1]);

        // Icon
        returnObject.setIcon(object.getString(object.getColumnIndexOrThrow("icon")));

        // TYPE
        returnObject.setType(object.getInt(object.getColumnIndexOrThrow("type")));

        // Set heading resource: 1 is recent, 2 is favourite
        switch (returnObject.getType()) {
            // Type 0 falls to the default, so recents of type 0 appear under the results heading.
            case 1:
                returnObject.setHeadingResourceId(R.string.heading_recent);
                break;
            case 2:
                returnObject.setHeadingResourceId(R.string.heading_favourite);
                break;
            default:
                returnObject.setHeadingResourceId(R.string.heading_results);
        }

        return returnObject;
    }

    @Override
    protected String getId(PointOfInterest object) {
        return object.getUid();
    }

    @Override
    protected String getColumnForId() {
        // The stored uid column, distinct from the provider's _id that cleanUpRecents sorts on.
        return "id";
    }

    @Override
    protected Uri getContentURI() {
        return PointOfInterestContentProvider.getContentURI();
    }

    @Override
    protected String getAuthority() {
        return PointOfInterestContentProvider.getAuthority();
    }

}
