/*
 * Finds a support office address by country code and then by city name. Each call parses the
 * country's JSON value from the inherited enabledCountries into a CountrySupportOfficeAddress and
 * then searches its list of city-to-address maps.
 */
package com.solrazo.passenger.rest.model.features;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;
import java.util.Map;

public class OfficeAddress extends EnabledCountries {

    /**
     * Takes the first map that has the country key and whose value parses. If a value fails to
     * parse, the search continues with later maps that also contain the key.
     */
    private CountrySupportOfficeAddress getCountry(String countryCode) {
        if (enabledCountries == null || enabledCountries.isEmpty() || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        for (Map<String, JsonElement> item: enabledCountries) {
            if (item.containsKey(countryCode)) {
                try {
                    return GsonUtils.getAutoValueGson().fromJson(item.get(countryCode), CountrySupportOfficeAddress.class);
                } catch (JsonSyntaxException e) {
                    // try the next entry
                }
            }
        }
        return null;
    }

    /**
     * Returns null when there is no country entry or its city list is null or empty. If no map
     * holds the city, it returns the value of the first entry of the first city map; an empty
     * first map makes next() throw NoSuchElementException.
     */
    public String getAddress(String countryCode, String city) {
        CountrySupportOfficeAddress supportOfficeAddress = getCountry(countryCode);
        if (supportOfficeAddress == null || supportOfficeAddress.getCityList() == null || supportOfficeAddress.getCityList().isEmpty()) {
            return null;
        }

        for (Map<String, String> item: supportOfficeAddress.getCityList()) {
            if (item.containsKey(city)) {
                return item.get(city);
            }
        }

        // fall back to the first address of the country
        return supportOfficeAddress.getCityList().get(0).entrySet().iterator().next().getValue();
    }

    public static final class CountrySupportOfficeAddress {
        /**
         * Exposed as CityList through its getter and setter, even though the field is named
         * cities.
         */
        private List<Map<String, String>> cities;

        public List<Map<String, String>> getCityList() {
            return cities;
        }

        public void setCityList(List<Map<String, String>> cities) {
            this.cities = cities;
        }

        @Override
        public String toString() {
            return GsonUtils.getAutoValueGson().toJson(this);
        }
    }

}
