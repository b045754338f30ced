/*
 * Static helpers for POI streams and lists: RxJava predicates for POI validity and equality, the
 * validity check they rely on, and a conversion from POIs to rest Place models.
 */
package com.solrazo.passenger.poi;

import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.utils.LatLngUtils;

import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class PoiUtil {
    /**
     * Shared Predicate form of isValid, returned by validPoiPredicate.
     */
    private static Predicate<PointOfInterest> VALID_POI_PREDICATE = new Predicate<PointOfInterest>() {
        @Override
        public boolean test(PointOfInterest input) throws Exception {
            return isValid(input);
        }
    };

    private static Predicate<MultiPoi> MULTIDROP_OFF_VALID_POI_PREDICATE = new Predicate<MultiPoi>() {
        @Override
        public boolean test(MultiPoi input) throws Exception {
            // Starts false, so a MultiPoi with no drop-offs fails. Otherwise the loop stops at the
            // first invalid POI; with three drop-offs and index 1 invalid, it returns false after
            // two checks.
            boolean poiValid = false;
            for (int i = 0; i < input.dropOffs().size(); i++) {
                poiValid = PoiUtil.isValid(input.getPoi(i));
                if (poiValid == false) {
                    break;
                }
            }
            return poiValid;
        }
    };

    private static BiPredicate<PointOfInterest, PointOfInterest> DISTINCT_POI_PREDICATE = new BiPredicate<PointOfInterest, PointOfInterest>() {
        @Override
        public boolean test(PointOfInterest poi1, PointOfInterest poi2) throws Exception {
            // Returns true when the two are equal under PointOfInterest.equals; poi1 must not be
            // null.
            return poi1.equals(poi2);
        }
    };

    public static boolean isValid(PointOfInterest poi) {
        // The && short-circuits, so getLatLng runs only after isEmptyOrNull returns false.
        return !PointOfInterest.isEmptyOrNull(poi) && LatLngUtils.isValidLatLng(poi.getLatLng());
    }

    public static BiPredicate<PointOfInterest, PointOfInterest> getDistinctPoiPredicate() {
        return DISTINCT_POI_PREDICATE;
    }

    public static Predicate<PointOfInterest> validPoiPredicate() {
        return VALID_POI_PREDICATE;
    }

    public static Predicate<MultiPoi> validMultiDropOffPoiPredicate() {
        return MULTIDROP_OFF_VALID_POI_PREDICATE;
    }

    public static List<com.solrazo.passenger.rest.v3.models.Place> getPlacesItinerary(List<PointOfInterest> poiList) {
        List<com.solrazo.passenger.rest.v3.models.Place> placeList = new ArrayList<>();

        // Adds one Place per POI in input order, so an empty list gives an empty list.
        for(PointOfInterest poi : poiList) {
            placeList.add(com.solrazo.passenger.rest.v3.models.Place.createFrom(poi));
        }

        return placeList;
    }
}
