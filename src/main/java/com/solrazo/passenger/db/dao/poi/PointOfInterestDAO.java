/*
 * Stores points of interest through the POI content provider and keeps the full sorted list in
 * memory. loadPois queries the list, caches it and registers a content observer; any content
 * change raises a generation counter and clears the cache, so the next getPois queries again.
 * Writes delete by the id column and then insert, so saving an item whose uid already exists
 * replaces that row, and an item without a uid is keyed by its hash code. The type column drives
 * order, heading text and trimming: 2 is favourite and 1 is recent.
 */
package com.solrazo.passenger.db.dao.poi;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.dao.ADAO;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.model.PointOfInterest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PointOfInterestDAO extends ADAO<PointOfInterest> {

    /**
     * Shared instance; the private constructor makes getInstance the only way in, so every caller
     * shares the cache below.
     */
    protected static final PointOfInterestDAO INSTANCE = new PointOfInterestDAO();
    /**
     * Full sorted list from the last load that no change overlapped; null means the next getPois
     * queries the provider. It is volatile so other threads see a newly published or cleared list.
     */
    private volatile List<PointOfInterest> cachedPois = null;
    // Counts invalidations so a load that overlaps a change does not publish its result. Guarded by this.
    private int cacheGeneration = 0;

    @Override
    protected ContentValues toContentValues(PointOfInterest poi) {
        return toValues(poi);
    }

    @Override
    protected PointOfInterest fromCursor(Cursor cursor) {
        return buildFromCursor(cursor);
    }

    @Override
    protected String getKey(PointOfInterest poi) {
        return keyOf(poi);
    }

    @Override
    public boolean insertItem(PointOfInterest poi) {
        return insertPoi(poi);
    }

    private PointOfInterestDAO() {
        super();
    }

    public static PointOfInterestDAO getInstance() {
        return INSTANCE;
    }

    public List<PointOfInterest> getPois() {
        // The volatile field is read once, so the null check and the return use the same list even
        // if the observer clears it in between.
        final List<PointOfInterest> pois = cachedPois;
        return pois != null ? pois : loadPois();
    }

    public List<PointOfInterest> getFavourites() {
        List<PointOfInterest> allPois = getPois();
        List<PointOfInterest> favourites = new ArrayList<PointOfInterest>();
        for (PointOfInterest poi : allPois) {
            // Type 2 marks a favourite, matching saveFavourite and headingResId.
            // changeDistance(-1d) is called on the very objects in the list, which are the cached
            // ones when the cache was used.
            if (poi.getType() == 2) {
                favourites.add(poi);
                poi.state().changeDistance(-1d);
            }
        }
        return favourites;
    }

    public List<PointOfInterest> loadPois() {
        // Unregistering before registering keeps repeated loads from stacking duplicate
        // registrations of this observer. notifyForDescendants is true, so changes under child
        // URIs also clear the cache.
        context.getContentResolver().unregisterContentObserver(contentObserver);
        context.getContentResolver().registerContentObserver(PointOfInterestContentProvider.getContentUri(), true, contentObserver);
        final int generation;
        synchronized (this) {
            generation = cacheGeneration;
        }
        final List<PointOfInterest> pois = queryPois(null);
        synchronized (this) {
            // Example: generation 3 is read before the query; if the observer fires during
            // queryPois the counter becomes 4, so this caller still gets its result but it is not
            // cached, and the next getPois queries again.
            if (generation == cacheGeneration) {
                cachedPois = pois;
            }
        }
        return pois;
    }

    // Drops the cached list whenever the POI content changes
    @SuppressLint("NewApi")
    private final ContentObserver contentObserver = new ContentObserver(null) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // The base implementation forwards to the one-argument onChange, so notifications that
            // carry a URI also clear the cache.
            super.onChange(selfChange, uri);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Bumping the counter under the same lock that loadPois uses lets a load still in
            // flight see the change and skip caching its result.
            synchronized (PointOfInterestDAO.this) {
                cacheGeneration++;
                cachedPois = null;
            }
        }
    };

    public List<PointOfInterest> queryPois(String filter) {
        String selectionString = null;
        String[] selectionArgs = null;
        if (filter != null && !TextUtils.isEmpty(filter)) {
            // Wraps the filter in % for a substring match on all three columns, so "park" becomes
            // "%park%". A null or empty filter leaves the selection null, so every row is
            // returned.
            filter = "%" + filter + "%";
            selectionString = "address LIKE ? OR city LIKE ? OR full_address LIKE ?";
            selectionArgs = new String[] { filter, filter, filter };
        }
        // type DESC puts favourites (2) first, then recents (1), then type 0, each group ordered
        // by address.
        final List<PointOfInterest> pois = query(selectionString, selectionArgs, "type DESC, address ASC ");
        // Unmodifiable because loadPois may store this list as the shared cache.
        return Collections.unmodifiableList(pois);
    }

    public void trimPois(Integer maxPois) {
        // A null or negative limit does nothing, and 0 deletes every type 0 and type 1 row.
        // Favourites (type 2) are never trimmed.
        if (maxPois != null && maxPois >= 0) {
            final String selectionString = "type = ? OR type = ?";
            final String[] selectionArgs = new String[] {
                    String.valueOf(0), String.valueOf(1) };
            final List<PointOfInterest> pois = query(selectionString, selectionArgs, "_id ASC ");
            // Rows come oldest first by _id, so the head of the list is dropped. Example: 12 such
            // rows with maxPois 10 give count 2, which deletes the two rows with the lowest _id.
            final int count = pois.size() - maxPois;
            if (count > 0) {
                deleteAll(pois.subList(0, count));
            }
        }
    }

    public boolean saveFavourite(PointOfInterest poi) {
        if (poi == null) {
            return false;
        }
        // Setting the type before the write means the stored row has type 2 and sorts with the
        // favourites.
        poi.state().changeType(2);
        return insertPoi(poi);
    }

    public boolean insertPoi(PointOfInterest poi) {
        if (poi == null) {
            return false;
        }
        String keyId = poi.getUid();
        boolean success = false;
        // A null or empty uid is replaced by the item's hash code, so the row still gets a key
        // that deleteByKey can match later.
        if (TextUtils.isEmpty(keyId)) {
            deleteByKey(keyId);
            keyId = String.valueOf(poi.hashCode());
            poi = poi.withUid(keyId);
        }
        // Deleting first makes the insert act as an upsert on the id column: any row with the same
        // uid is replaced.
        deleteByKey(keyId);
        final ContentValues values = toValues(poi);
        final Uri uri = context.getContentResolver().insert(PointOfInterestContentProvider.getContentUri(), values);
        // The insert counts as successful only when the provider returns a URI whose last segment
        // is not -1.
        if (uri != null && !"-1".equalsIgnoreCase(uri.getLastPathSegment())) {
            success = true;
        }
        return success;
    }

    @Override
    protected String getKeyColumn() {
        return "id";
    }

    @Override
    protected Uri getContentUri() {
        return PointOfInterestContentProvider.getContentUri();
    }

    @Override
    protected String getAuthority() {
        return PointOfInterestContentProvider.getAuthority();
    }

    @Override
    public boolean deleteByKey(String key) {
        if (key != null) {
            // Matches the id column, not _id; a null key returns false without calling the
            // provider.
            final int delCount = context.getContentResolver().delete(PointOfInterestContentProvider.getContentUri(),
                    "id = ? ", new String[] { key });
            return delCount > 0;
        }
        return false;
    }

    @Override
    public int insertAll(List<PointOfInterest> pois) {
        if (pois == null || pois.isEmpty()) {
            return 0;
        }
        final Set<String> keyIds = new HashSet<String>();
        // Keyed by uid so that each key gets one insert. A later duplicate replaces the earlier
        // operation but keeps the earlier position, since LinkedHashMap keeps the first insertion
        // order.
        final Map<String, ContentProviderOperation> poiMap = new LinkedHashMap<String, ContentProviderOperation>(pois.size());
        for (PointOfInterest poi : pois) {
            if (poi != null) {
                String keyId = poi.getUid();
                if (TextUtils.isEmpty(keyId)) {
                    keyId = String.valueOf(poi.hashCode());
                    poi = poi.withUid(keyId);
                }
                keyIds.add(keyId);
                final ContentValues values = toValues(poi);
                if (values != null) {
                    final ContentProviderOperation operation = ContentProviderOperation
                            .newInsert(PointOfInterestContentProvider.getContentUri()).withValues(values).build();
                    poiMap.put(keyId, operation);
                }
            }
        }
        // Existing rows for all keys are removed before the batch runs, so the inserts replace
        // them; the count returned is whatever applyBatch reports.
        deleteAllByKeys(keyIds);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(poiMap.values());
        return applyBatch(operations);
    }

    @Override
    public int deleteAll(List<PointOfInterest> pois) {
        if (pois == null || pois.isEmpty()) {
            return 0;
        }
        final Set<String> keyIds = new HashSet<String>(pois.size());
        for (PointOfInterest poi : pois) {
            // Items without a uid are skipped because they have no row key to match.
            if (poi != null && poi.getUid() != null) {
                keyIds.add(poi.getUid());
            }
        }
        final int count = deleteAllByKeys(keyIds);
        return count;
    }

    protected ContentValues toValues(PointOfInterest poi) {
        if (poi == null) {
            return null;
        }
        // The column names written here must match the ones buildFromCursor reads and the id key
        // column.
        final ContentValues values = new ContentValues();
        values.put("id", poi.getUid());
        values.put("address", poi.getAddress());
        values.put("city", poi.getCity());
        values.put("full_address", poi.getFullAddress());
        values.put("latlng", poi.getLatLngString());
        values.put("icon", poi.getIcon());
        values.put("type", poi.getType());
        return values;
    }

    protected PointOfInterest buildFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        final PointOfInterest.Builder builder = PointOfInterest.builder();
        // Type is read first because it also picks the heading: 1 gives heading_recent, 2 gives
        // heading_favourite, and any other value gives heading_results.
        final int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
        builder.setUid(cursor.getString(cursor.getColumnIndexOrThrow("id")))
                .setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")))
                .setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")))
                .setFullAddress(cursor.getString(cursor.getColumnIndexOrThrow("full_address")))
                .setIcon(cursor.getString(cursor.getColumnIndexOrThrow("icon")))
                .setHeadingResourceId(headingResId(type))
                .setLatLngString(cursor.getString(cursor.getColumnIndexOrThrow("latlng")))
                .setType(type);
        return builder.build();
    }

    private int headingResId(int type) {
        switch (type) {
        case 1:
            return R.string.heading_recent;
        case 2:
            return R.string.heading_favourite;
        default:
            return R.string.heading_results;
        }
    }

    protected String keyOf(PointOfInterest poi) {
        return poi.getUid();
    }
}
