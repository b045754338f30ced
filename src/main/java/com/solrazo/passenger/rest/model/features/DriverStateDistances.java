/*
 * Looks up driver distance settings for a country and then a city from the feature list.
 * getCountryDriverDistances scans the inherited country maps and parses the first entry whose key
 * matches into CountryDriverDistances, using the shared Gson. getDriverDistances on that result
 * picks the entry for a city key, or falls back to the default block.
 */
package com.solrazo.passenger.rest.model.features;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;
import java.util.Map;

public class DriverStateDistances extends EnabledCountries {

    /**
     * Returns null when the list is null or empty, when no map holds the code, or when every
     * matching entry fails to parse.
     */
    public CountryDriverDistances getCountryDriverDistances(String countryCode) {
        if(enabledCountries == null || enabledCountries.isEmpty()) return null;

        Gson gson = GsonUtils.getAutoValueGson();
        CountryDriverDistances country = null;

        for (int i = 0; i < enabledCountries.size(); i++) {
            Map<String, JsonElement> countryMap = enabledCountries.get(i);
            if (countryMap.containsKey(countryCode)) {
                JsonElement jsonElement = countryMap.get(countryCode);
                try {
                    // A JsonSyntaxException skips only this map, so a later map holding the same
                    // code can still be parsed; break runs only after a successful parse.
                    country = gson.fromJson(jsonElement, CountryDriverDistances.class);
                    break;
                } catch (JsonSyntaxException e) {
                    // Simply catch exception
                }
            }
        }
        return country;
    }

    public static class DriverDistances {
        private int arriving;
        private int arrived;

        public int getArriving() {
            return arriving;
        }

        public int getArrived() {
            return arrived;
        }
    }

    public static class CountryDriverDistances {
        /**
         * The JSON key default is a Java keyword, so the field needs another name and is mapped
         * back by this annotation.
         */
        @SerializedName("default")
        private DriverDistances defaultDistance;
        private List<Map<String, DriverDistances>> cities;


        public DriverDistances getDriverDistances(String cityCountry) {
            // With no cities the default block is returned, and it is null if the JSON had no
            // default key.
            if(cities == null || cities.isEmpty()) return defaultDistance;

            for(Map<String, DriverDistances> aCity : cities) {
                if(aCity.containsKey(cityCountry)) {
                    return aCity.get(cityCountry);
                }
            }
            return defaultDistance;
        }
    }
}
