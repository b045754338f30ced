/*
 * Reports whether a country has support-call data and returns that data. getCountry parses the
 * country's JSON value from enabledCountries into a CountrySupportCall holding a flag string and a
 * list of string maps.
 */
package com.solrazo.passenger.rest.model.features;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;
import java.util.Map;

/**
 * Describes the country to display the Support Call information for.
 */
public class SupportCall extends EnabledCountries {

    /**
     * Using 'country code' to return country info.
     */
    public CountrySupportCall getCountry(String countryCode) {
        // Returns the first entry with the country code that parses, or null. If an entry fails to
        // parse, the search moves on to later maps that also hold the key.
        if (enabledCountries == null || enabledCountries.size() <= 0 || TextUtils.isEmpty(countryCode)) {
            return null;
        }

        for (Map<String, JsonElement> item: enabledCountries) {
            if (item.containsKey(countryCode)) {
                try {
                    return GsonUtils.getAutoValueGson().fromJson(item.get(countryCode), CountrySupportCall.class);
                } catch (JsonSyntaxException e) {
                    // try the next entry
                }
            }
        }

        return null;
    }

    /**
     * Checks only whether the key is present and never parses the value. isEnabled can therefore
     * be true while getCountry returns null for a value that does not parse.
     */
    public boolean isEnabled(String countryCode) {
        if (enabledCountries == null || enabledCountries.size() <= 0 || TextUtils.isEmpty(countryCode)) {
            return false;
        }

        for (Map<String, JsonElement> item: enabledCountries) {
            if (item.containsKey(countryCode)) {
                return true;
            }
        }
        return false;
    }

    public static final class CountrySupportCall {

        /**
         * getFlagUrl returns this field unchanged.
         */
        private String flag;
        private List<Map<String, String>> cities;

        public List<Map<String, String>> getCityList() {
            return cities;
        }

        public String getFlagUrl() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setCities(List<Map<String, String>> cities) {
            this.cities = cities;
        }

        @Override
        public String toString() {
            return GsonUtils.getAutoValueGson().toJson(this);
        }
    }
}
