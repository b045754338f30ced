package com.solrazo.geopip4j;

import com.solrazo.geopip4j.external.Point;
import com.solrazo.geopip4j.external.Polygon;
import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.geopip4j.model.pojo.GeoJSON;
import com.solrazo.geopip4j.utils.GeoJSONUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All the APIs are available in this class
 */
public class GeoPIP4J {

    ///////////////////////////////////////////////////////////////////////////
    // Public APIs of GeoPIP4J
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method is to pre-load all the country data onto disk cache. Please call
     * this method on a background thread to prevent blocking the main thread
     */
    public synchronized static void preload() {
        // Timing uses wall-clock time, so a clock change during the preload can skew the printed
        // figure.
        long start = System.currentTimeMillis();
        // Fills the text cache for every supported country; a country with no bundled file is
        // skipped and not cached.
        GeoJSONUtils.preload();
        long preloadTimeInMs = System.currentTimeMillis() - start;
        System.out.println("Preloading Took: " + preloadTimeInMs + " ms");
    }

    /**
     * This method is to unload all the country data from the disk cache. 
     * Please call this method when the app is in LOW MEMORY so as to release
     * some heap space and avoid OutOfMemory exception. This is also called
     * during the system's onLowMemory phase.
     */
    public synchronized static void unload() {
        long start = System.currentTimeMillis();
        GeoJSONUtils.unload();
        long unloadTimeInMs = System.currentTimeMillis() - start;
        System.out.println("Unloading Took: " + unloadTimeInMs + " ms");
    }

    /**
     * This method to return a list of pre-defined country enumeration values.
     * The list is useful for further invocations of other methods to get the
     * related country information
     */
    public static List<CountryEnum> getSupportedCountries() {

        // A fresh list is built on every call, so callers may change it without affecting later
        // calls.
        List<CountryEnum> countries = new ArrayList<CountryEnum>();

        CountryEnum[] countryEnums = CountryEnum.values();
        if (countryEnums != null) {

            for (CountryEnum countryEnum : countryEnums) {

                // UNKNOWN is the fallback for unmatched codes and has no polygon data, so it is
                // never offered.
                if (countryEnum == CountryEnum.UNKNOWN) {
                    continue;
                }

                countries.add(countryEnum);
            }
        }

        return countries;
    }

    /**
     * Checks if the lat lng is inside the target country
     */
    public static boolean isLatLngInCountry(double lat, double lng, CountryEnum country) {

        // Stays false when the country is null or UNKNOWN, has no data, or its GeoJSON cannot be
        // turned into polygons.
        boolean isLatLngInCountry = false;

        List<Polygon> targetCountryPolygon = loadCountryPolygon(country);
        if ((targetCountryPolygon != null) && !targetCountryPolygon.isEmpty()) {

            // Point takes latitude first, matching how polygonFromGeoJSON builds vertices. The
            // cast to float keeps only about seven significant digits, e.g. 103.851959 becomes
            // roughly 103.85196.
            Point point = new Point((float) lat, (float) lng);
            // Being inside any one polygon is enough, so the loop stops at the first match.
            for (Polygon polygon : targetCountryPolygon) {
                if (polygon.contains(point)) {
                    isLatLngInCountry = true;
                    break;
                }
            }
        }

        return isLatLngInCountry;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal APIs of GeoPIP4J
    ///////////////////////////////////////////////////////////////////////////

    private static List<Polygon> loadCountryPolygon(CountryEnum country) {

        // A missing or malformed country file yields null here instead of an exception, including
        // when loadGeoJSON itself returned null.
        List<Polygon> polygonList = null;

        if ((country != null) && (country != CountryEnum.UNKNOWN)) {

            GeoJSON geoJSON = GeoJSONUtils.loadGeoJSON(country);
            try {
                polygonList = GeoJSONUtils.polygonFromGeoJSON(geoJSON);
            } catch (IllegalArgumentException e) {
            }
        }

        return polygonList;
    }

}
