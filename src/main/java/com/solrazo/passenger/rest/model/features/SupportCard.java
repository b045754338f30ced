/*
 * Reads the list of support card type strings configured for a country. The country's JSON value
 * in the inherited enabledCountries is parsed into a CountrySupportCard on each call.
 */
package com.solrazo.passenger.rest.model.features;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;
import java.util.Map;

public class SupportCard extends EnabledCountries {

    public CountrySupportCard getCountrySupportCard(String countryCode) {
        // The plain null-or-empty check gives the same result as the TextUtils.isEmpty check used
        // by the other lookups.
        if (countryCode == null || countryCode.isEmpty()) {
            return null;
        }
        if (enabledCountries == null || enabledCountries.isEmpty()) {
            return null;
        }

        // Returns the first entry holding the code that parses. An entry that throws
        // JsonSyntaxException is skipped, and the search goes on to later maps.
        for (Map<String, JsonElement> map : enabledCountries) {
            if (map.containsKey(countryCode)) {
                try {
                    CountrySupportCard countrySupportCard = GsonUtils.getAutoValueGson().fromJson(map.get(countryCode), CountrySupportCard.class);
                    return countrySupportCard;
                } catch (JsonSyntaxException e) {
                    // try the next entry
                }
            }
        }

        return null;
    }

    public static final class CountrySupportCard {
        /**
         * Stays null when the parsed JSON has no value for it.
         */
        private List<String> supportCardType;

        public void setSupportCardType(List<String> supportCardType) {
            this.supportCardType = supportCardType;
        }

        public List<String> getSupportCardType() {
            return supportCardType;
        }

        @Override
        public String toString() {
            return GsonUtils.getAutoValueGson().toJson(this);
        }
    }
}
