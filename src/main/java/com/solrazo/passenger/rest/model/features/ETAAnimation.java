/*
 * Finds how often the ETA and the tracked driver should refresh for a country and city. getCountry
 * finds the first country map holding the ISO key and parses it into the private
 * CountrySupportETAAnimation. getFrequency then searches that country's city list by exact name
 * and, on a miss, falls back to the first value of the first city map. FeatureResponse multiplies
 * trackDriverFrequency by 1000 to build a millisecond interval.
 */
package com.solrazo.passenger.rest.model.features;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;
import java.util.Map;

public class ETAAnimation extends EnabledCountries {

    private CountrySupportETAAnimation getCountry(String countryISO) {
        // An empty or null ISO code returns null before any parsing.
        if(enabledCountries == null || enabledCountries.isEmpty() || TextUtils.isEmpty(countryISO)) return null;

        Gson gson = GsonUtils.getAutoValueGson();
        for (int i = 0; i < enabledCountries.size(); i++) {
            Map<String, JsonElement> countryMap = enabledCountries.get(i);
            if (countryMap.containsKey(countryISO)) {
                JsonElement jsonElement = countryMap.get(countryISO);
                // A parse failure moves on to the next map holding the same key rather than ending
                // the search.
                try {
                    return gson.fromJson(jsonElement, CountrySupportETAAnimation.class);
                } catch (JsonSyntaxException e) {
                    // simply catch exception
                }
            }
        }
        return null;
    }

    /**
     * Null covers a missing country and also a country with no cities, which leaves callers their
     * own default. If the first city map is empty, the fallback's iterator().next() throws
     * NoSuchElementException.
     */
    public Frequency getFrequency(String countryISO, String cityName) {
        // find related country
        CountrySupportETAAnimation country = getCountry(countryISO);
        if(country == null || country.getCityList() == null || country.getCityList().isEmpty()) return null;

        // look up the frequency of the city
        for(Map<String, Frequency> city : country.getCityList()) {
            // Keys compare exactly, so with cities [{A:f1},{B:f2}] and cityName C the loop finds
            // nothing and f1, the first city's value, is returned.
            if(city.containsKey(cityName)) {
                return city.get(cityName);
            }
        }
        // The default one - first in list
        return country.getCityList().get(0).entrySet().iterator().next().getValue();
    }

    private static final class CountrySupportETAAnimation {
        private List<Map<String, Frequency>> cities;

        public List<Map<String, Frequency>> getCityList() {
            return cities;
        }

        public void setCityList(List<Map<String, Frequency>> cityList) {
            this.cities = cityList;
        }

        @Override
        public String toString() {
            Gson gson = GsonUtils.getAutoValueGson();
            return gson.toJson(this);
        }
    }

    public static final class Frequency {
        private long etaFrequency;
        /**
         * Stays 0 when the JSON omits it, and FeatureResponse then computes an interval of 0 ms
         * instead of keeping its 5000 ms default.
         */
        private long trackDriverFrequency = 0;

        public long getTrackDriverFrequency() {
            return trackDriverFrequency;
        }

        public void setEtaFrequency(long etaFrequency) {
            this.etaFrequency = etaFrequency;
        }

        public void setTrackDriverFrequency(long trackDriverFrequency) {
            this.trackDriverFrequency = trackDriverFrequency;
        }

        public long getEtaFrequency() {
            return etaFrequency;
        }
    }
}
