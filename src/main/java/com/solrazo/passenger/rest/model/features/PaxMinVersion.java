/*
 * Gives the minimum app version numbers for a country. It finds the country code's JSON value in
 * the inherited enabledCountries and parses it into a VersionInfo.
 */
package com.solrazo.passenger.rest.model.features;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.Map;

public class PaxMinVersion extends EnabledCountries {

    /**
     * Returns null in three cases: the code is empty, there is no data, or no entry with the code
     * parses. If an entry fails to parse, the search moves on to the next one.
     */
    public VersionInfo getCountryMinimumVersion(String countryCode) {
        if (TextUtils.isEmpty(countryCode) || enabledCountries == null || enabledCountries.size() <= 0) {
            return null;
        }

        for (Map<String, JsonElement> country: enabledCountries) {
            if (country.containsKey(countryCode)) {
                try {
                    return GsonUtils.getAutoValueGson().fromJson(country.get(countryCode), VersionInfo.class);
                } catch (JsonSyntaxException e) {
                    // try the next entry
                }
            }
        }

        return  null;
    }

    public static final class VersionInfo {

        /**
         * Both fields stay 0 if the JSON leaves them out, because Gson does not touch primitive
         * fields it finds no value for.
         */
        private int production;
        private int beta;

        public int getProduction() {
            return production;
        }

        public int getBeta() {
            return beta;
        }

        @Override
        public String toString() {
            return GsonUtils.getAutoValueGson().toJson(this);
        }
    }

}
