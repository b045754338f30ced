/*
 * Keeps the ordered points of each booking's itinerary as rows tagged with the booking id,
 * accessed through its own content provider. The generic insert and delete entry points throw, so
 * writes come only through saveItinerary, which deletes a booking's rows and inserts its points
 * again, and deleteByBookingId; BookingDAO calls both. Reads give a plain list of PointOfInterest.
 * The itinerary-specific public methods synchronize on the singleton.
 */
package com.solrazo.passenger.db.dao.booking;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.solrazo.passenger.db.dao.ADAO;
import com.solrazo.passenger.db.providers.BookingItineraryContentProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.LatLngUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class BookingItineraryDAO extends ADAO {

    protected static final BookingItineraryDAO instance = new BookingItineraryDAO();

    @Override
    public ContentValues toContentValues(Object object) {
        return pairToContentValues((Pair<String, PointOfInterest>) object);
    }

    @Override
    protected Object fromCursor(Cursor cursor) {
        return pairFromCursor(cursor);
    }

    @Override
    protected String getKey(Object object) {
        // The key is the point's uid, not the booking id, matching the locationId key column.
        return getPairKey((Pair<String, PointOfInterest>) object);
    }

    @Override
    public boolean insertItem(Object object) {
        // Routes the generic insert to rejectSave, which always throws.
        return rejectSave((Pair<String, PointOfInterest>) object);
    }

    private BookingItineraryDAO() {

    }

    public static BookingItineraryDAO getInstance() {
        return instance;
    }

    /**
     * Never returns null. An empty id gives an empty list without a query, and every call builds a
     * new list that the caller may change.
     */
    public synchronized List<PointOfInterest> getItinerary(String bookingId) {

        List<PointOfInterest> result = null;
        if(TextUtils.isEmpty(bookingId)) {
            result = new ArrayList<>();
        } else {
            List<Pair<String, PointOfInterest>> itinerary = query("bookingId = ?", new String[]{bookingId}, null);

            result = new ArrayList<>();

            for (Pair<String, PointOfInterest> pair : itinerary) {
                result.add(pair.second);
            }
        }

        return result;
    }

    public synchronized boolean deleteByBookingId(String bookingId) {
        // True only when at least one row was removed; an empty id returns false without a query.
        return !TextUtils.isEmpty(bookingId) ? context.getContentResolver().delete(getContentUri(), "bookingId = ? " , new String[] { bookingId }) > 0 : false;
    }

    public synchronized boolean saveItinerary(Booking booking) {
        // Every row for the booking is removed first, so points dropped from the booking do not
        // linger. Null points are skipped, and the method returns true on every completed run.
        context.getContentResolver().delete(getContentUri(), "bookingId = ? " , new String[] { booking.getBookingId() });

        for(PointOfInterest poi : booking.getItinerary()) {
            if(poi != null) {
                Pair<String, PointOfInterest> item = new Pair<>(booking.getBookingId(), poi);
                ContentValues values = pairToContentValues(item);

                context.getContentResolver().insert(getContentUri(), values);
            }
        }

        return true;
    }

    public boolean rejectSave(Pair<String, PointOfInterest> itineraryItem) {
        // Always throws, so itinerary rows cannot be inserted one at a time.
        throw new RuntimeException("Use booking to save the itinerary");
    }

    @Override
    public int insertAll(List items) {
        // This and the delete overrides below throw unconditionally, leaving saveItinerary and
        // deleteByBookingId as the only write paths.
        throw new RuntimeException("Use booking to save the itinerary");
    }

    @Override
    public boolean deleteByKey(String key) {
        throw new RuntimeException("Use booking to delete the itinerary");
    }

    @Override
    public int deleteAllByKeys(Set keys) {
        throw new RuntimeException("Use booking to delete the itinerary");
    }

    @Override
    public int deleteAll(List items) {
        throw new RuntimeException("Use booking to delete the itinerary");
    }

    public ContentValues pairToContentValues(Pair<String, PointOfInterest> itineraryItem) {
        // Returns null when the pair, its booking id or its point is missing.
        ContentValues result = null;

        if(itineraryItem != null && itineraryItem.first != null && itineraryItem.second != null) {
            PointOfInterest poi = itineraryItem.second;

            result = new ContentValues();

            result.put("bookingId", itineraryItem.first);

            //PointOfInterest props
            result.put("locationId", poi.getUid());
            result.put("locationAddress", poi.getAddress());
            result.put("locationCity", poi.getCity());
            result.put("locationFullAddress", poi.getFullAddress());
            // Latitude and longitude go into one string column; pairFromCursor splits them back
            // with parseLatLng.
            result.put("locationLatlong", LatLngUtils.formatLatLng(poi.getLatitude(), poi.getLongitude()));
        }

        return result;
    }

    protected Pair<String, PointOfInterest> pairFromCursor(Cursor cursor) {
        Pair<String, PointOfInterest> result = null;

        if(cursor != null) {
            String bId = cursor.getString(cursor.getColumnIndexOrThrow("bookingId"));

            PointOfInterest.Builder builder = PointOfInterest.builder();

            String latLongString = cursor.getString(cursor.getColumnIndexOrThrow("locationLatlong"));
            // Index 0 is the latitude and index 1 the longitude. The raw string is kept on the
            // point as well.
            double[] latLng = LatLngUtils.parseLatLng(latLongString);
            builder.setUid(cursor.getString(cursor.getColumnIndexOrThrow("locationId")))
                    .setAddress(cursor.getString(cursor.getColumnIndexOrThrow("locationAddress")))
                    .setCity(cursor.getString(cursor.getColumnIndexOrThrow("locationCity")))
                    .setFullAddress(cursor.getString(cursor.getColumnIndexOrThrow("locationFullAddress")))
                    .setLatLngString(latLongString)
                    .setLatitude(latLng[0])
                    .setLongitude(latLng[1]);

            result = new Pair<>(bId, builder.build());
        }

        return result;
    }

    protected String getPairKey(Pair<String, PointOfInterest> itineraryItem) {
        return itineraryItem.second.getUid();
    }

    @Override
    protected String getKeyColumn() {
        return "locationId";
    }

    @Override
    protected Uri getContentUri() {
        return BookingItineraryContentProvider.getContentUri();
    }

    @Override
    protected String getAuthority() {
        return BookingItineraryContentProvider.getAuthority();
    }
}
