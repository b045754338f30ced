/*
 * Stores raw per-country feature entries that subclasses decode on demand. Each entry's JSON is
 * left unparsed, so every feature type can share this storage and parse only the country it is
 * asked for.
 */
package com.solrazo.passenger.rest.model.features;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feature flags read by Gson as a list of maps keyed by country code.
 */
public class EnabledCountries {
    protected List<Map<String, JsonElement>> enabledCountries;

    public final List<Map<String, JsonElement>> getEnabledCountries() {
        return enabledCountries;
    }

    public final void setEnabledCountries(List<Map<String, JsonElement>> enabledCountries) {
        this.enabledCountries = enabledCountries;
    }

    /**
     * Creates the list on first use. A null country is not added, but the list is still created
     * and left empty.
     */
    public void addSupportCountry(HashMap<String, JsonElement> country) {
        if (enabledCountries == null) {
            enabledCountries = new ArrayList<>();
        }
        if (country != null) {
            enabledCountries.add(country);
        }
    }
}
