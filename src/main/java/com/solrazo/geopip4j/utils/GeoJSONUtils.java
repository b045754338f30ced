/*
 * Turns the bundled GeoJSON resource for a country into point-in-polygon shapes. Raw file text is
 * read from the classpath, kept in a static map keyed by country code, parsed with Gson, then
 * converted ring by ring into Polygon objects. Every static synchronized method here shares the
 * class lock, so preload, unload and loading never run over the cache at the same time. After
 * unload the next load reads the resource again.
 */
package com.solrazo.geopip4j.utils;

import com.google.gson.JsonSyntaxException;
import com.solrazo.geopip4j.GeoPIP4J;
import com.solrazo.geopip4j.external.Point;
import com.solrazo.geopip4j.external.Polygon;
import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.geopip4j.model.pojo.GeoJSON;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Utilities to parse the GeoJSON files and convert each file into a list of {@link Polygon}s
 */
public class GeoJSONUtils {

    /**
     * Appended to a country code to form the resource name, as in "SG.geojson".
     */
    private static final String GEOJSON_EXTENSION = ".geojson";

    /**
     * Held in memory, not on disk: country code to the full file text. Only non-empty text is
     * stored.
     */
    private static final Map<String, String> DISK_CACHE = new HashMap<String,String>();

    /**
     * Fills the cache for every country except UNKNOWN, so later lookups skip resource reads.
     */
    public synchronized static void preload() {

        // get the country enum values
        List<CountryEnum> countries = GeoPIP4J.getSupportedCountries();
        if (countries != null) {

            for (CountryEnum country : countries) {
                loadCountryData(country);
            }
        }
    }

    /**
     * Frees the cached text; nothing is lost, since each entry can be read back from its resource.
     */
    public synchronized static void unload() {
        DISK_CACHE.clear();
    }

    /**
     * Returns cached text when present, otherwise reads and caches it. Returns null for null or
     * UNKNOWN, or when no resource exists.
     */
    private synchronized static String loadCountryData(CountryEnum country) {

        String countryGeoJSONData = null;

        if ((country != null) && (country != CountryEnum.UNKNOWN)) {

            if (DISK_CACHE.containsKey(country.getCountryCode())) {
                countryGeoJSONData = DISK_CACHE.get(country.getCountryCode());
            } else {

                Scanner scanner = null;
                try {

                    // Codes such as "MY" become "MY.geojson", looked up at the classpath root
                    // because of the leading slash.
                    String fileName = country.getCountryCode() + GEOJSON_EXTENSION;

                    InputStream in = GeoJSONUtils.class.getResourceAsStream("/" + fileName);

                    if (in != null) {

                        scanner = new Scanner(new BufferedReader(new InputStreamReader(in)));

                        StringBuilder builder = new StringBuilder();
                        // nextLine drops line terminators, so lines are joined with no separator
                        // between them.
                        while (scanner.hasNextLine()) {
                            builder.append(scanner.nextLine());
                        }
                        countryGeoJSONData = builder.toString();

                        // An empty file is returned as "" but never cached, so it is read again on
                        // each call.
                        if (countryGeoJSONData != null) {
                            if (countryGeoJSONData.length() > 0) {
                                DISK_CACHE.put(country.getCountryCode(), countryGeoJSONData);
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {
                } finally {
                    if (scanner != null) {
                        try {
                            scanner.close();
                        } catch (IllegalArgumentException e) {
                        }
                    }
                }
            }
        }

        return countryGeoJSONData;
    }

    /**
     * Returns null when there is no data, when the text is empty, or when Gson rejects it; a
     * syntax error is printed rather than thrown.
     */
    public final static GeoJSON loadGeoJSON(CountryEnum country) {

        try {

            String countryGeoJSONData = loadCountryData(country);
            if ((countryGeoJSONData != null) && (countryGeoJSONData.length() > 0)) {

                return GsonUtils.getInstance().fromJson(countryGeoJSONData, GeoJSON.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds one Polygon per feature that has geometry and at least one ring. A null features list
     * gives an empty list. A null ring, a ring under four positions, or a position with fewer than
     * two numbers throws, so one bad feature discards the whole result.
     */
    public static List<Polygon> polygonFromGeoJSON(GeoJSON geoJSON) throws IllegalArgumentException {

        if (geoJSON == null) {
            throw new IllegalArgumentException();
        }

        List<Polygon> polygonList = new ArrayList<Polygon>();

        if (geoJSON.features != null) {

            List<GeoJSON.Feature> featureList = geoJSON.features;

            for (GeoJSON.Feature feature : featureList) {

                GeoJSON.Geometry geometry = feature.geometry;
                if (geometry == null) {
                    continue;
                }

                List<GeoJSON.LinearRing> coordinates = geometry.coordinates;
                if (coordinates == null) {
                    continue;
                }

                if (coordinates.isEmpty()) {
                    continue;
                }

                GeoJSON.LinearRing baseLinearRing = coordinates.get(0);
                // Four positions is the smallest ring that still closes on its start, such as a
                // triangle plus the repeated first point.
                if ((baseLinearRing == null) || (baseLinearRing.size() < 4)) {
                    throw new IllegalArgumentException();
                }

                Polygon.Builder polygonBuilder = Polygon.Builder();
                // GeoJSON positions are [lng, lat], so [100.0, 5.0] becomes Point(5.0, 100.0).
                for (Float[] floatList : baseLinearRing) {
                    if ((floatList == null) || (floatList.length < 2)) {
                        throw new IllegalArgumentException();
                    }

                    // longitude represents x value
                    // latitude represents y value
                    Float lat = floatList[1];
                    Float lng = floatList[0];

                    polygonBuilder.addVertex(new Point(lat, lng));
                }

                // A single ring is just the outline; with more rings, each later ring is added to
                // the same builder after a close().
                int coordinatesSize = coordinates.size();
                if (coordinatesSize == 1) {
                    polygonList.add(polygonBuilder.build());
                } else {

                    for (int i = 1; i < coordinatesSize; ++i) {
                        // Called once before each extra ring, so the previous ring's vertices are
                        // closed off before the new ones begin.
                        polygonBuilder.close();

                        GeoJSON.LinearRing linearRing = coordinates.get(i);
                        if ((linearRing == null) || (linearRing.size() < 4)) {
                            throw new IllegalArgumentException();
                        }

                        for (Float[] floatList : linearRing) {
                            if ((floatList == null) || (floatList.length < 2)) {
                                throw new IllegalArgumentException();
                            }

                            Float lat = floatList[1];
                            Float lng = floatList[0];

                            polygonBuilder.addVertex(new Point(lat, lng));
                        }
                    }

                    polygonList.add(polygonBuilder.build());
                }
            }
        }

        return polygonList;
    }
}
