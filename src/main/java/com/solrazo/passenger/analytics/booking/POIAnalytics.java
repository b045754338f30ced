package com.solrazo.passenger.analytics.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.PointOfInterest;

import java.util.HashMap;
import java.util.Map;

/**
 * Events fired on or in the POI (Point-of-interest) screen
 */
public class POIAnalytics {
    /**
     * The manager is captured once when the class loads. So getInstance must already work at first
     * use, and a different instance returned later is not picked up.
     */
    private static final AnalyticsManager analytics = AnalyticsManager.getInstance();

    /**
     * Tracking event when back icon is clicked
     */
    public static void trackBack(String screenName) {
        analytics.trackEvent("BACK", screenName, null);
    }

    /**
     * Tracking event when 'list menu' icon is clicked
     */
    public static void trackListMenuClick(String screenName) {
        analytics.trackEvent("LIST_MENU_ICON", screenName, null);
    }

    /**
     * Tracking event when 'map' icon is clicked
     */
    public static void trackMapMenuClick(String screenName) {
        analytics.trackEvent("MAP_ICON", screenName, null);
    }

    /**
     * Tracking event when 'favourite' is clicked on a POI item
     *
     * @param rank     user selected from search result
     * @param results  number of result user got from search
     * @param isSaved  whether the POI is already favourite poi
     */
    public static void trackFavouriteChange(PointOfInterest poi, int rank, int results, boolean isSaved) {
        // poi must be non-null. The event goes out without a screen source, and the distance comes
        // from the POI itself, unlike trackPoiSelected.
        Map<String, String> params = new HashMap<>();
        params.put("POI_SEARCH_RANK", String.valueOf(rank));
        params.put("POI_MATCHED_RESULTS_COUNT", String.valueOf(results));
        params.put("POI_DISTANCE_BETWEEN", String.valueOf(poi.getDistance()));
        params.put("POI_IS_FAVOURITE", String.valueOf(isSaved));

        params.put("POI_ID", poi.getUid());
        params.put("POI_UUID", poi.getPoiServiceUuid());
        params.put("POI_ENDPOINT", poi.getApi());

        analytics.trackEventWithoutSource("FAVOURITE", params);
    }

    /**
     * Tracking event when title or result event is clicked
     *
     * @param screenName screen name for analytics
     * @param poi        poi user selected
     * @param rank       position of user selected
     * @param results    total search result
     * @param distance   distance between user select item to user current location
     */
    public static void trackPoiSelected(String screenName, PointOfInterest poi, int rank, int results, Double distance) {
        Map<String, String> params = new HashMap<>();
        params.put("POI_SEARCH_RANK", String.valueOf(rank));
        // String.valueOf(Object) is used for the boxed distance, so a null distance is sent as the
        // text "null".
        params.put("POI_DISTANCE_BETWEEN", String.valueOf(distance));
        params.put("POI_MATCHED_RESULTS_COUNT", String.valueOf(results));

        params.put("POI_ID", poi.getUid());
        params.put("POI_UUID", poi.getPoiServiceUuid());
        params.put("POI_ENDPOINT", poi.getApi());
        // type 2 marks a favourite POI
        params.put("POI_IS_FAVOURITE", String.valueOf(poi.getType() == 2));

        analytics.trackEvent("LOCATION_SELECTED", screenName, params);
    }

    public static void trackSetAsPickup(String screenName) {
        analytics.trackEvent("SET_AS_PICKUP", screenName, null);
    }

    public static void trackSetAsDropoff(String screenName) {
        analytics.trackEvent("SET_AS_DROPOFF", screenName, null);
    }

    public static void trackRemoveStop(PointOfInterest poi, String screenName) {
        Map<String, String> params = new HashMap<>();
        params.put("POI_ID", poi.getUid());
        params.put("POI_UUID", poi.getPoiServiceUuid());
        analytics.trackEvent("REMOVE_STOP", screenName, params);
    }

}
