/*
 * Reads the referral feature for one country. getCountryReferralCountry scans the inherited
 * country maps and decodes the first matching entry into FeatureReferralCountry. It returns null
 * when the code is empty, the list is null or empty, or no entry parses. toString writes the whole
 * object out as JSON with the shared Gson.
 */
package com.solrazo.passenger.rest.model.features;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Map;

public class FeatureReferral extends EnabledCountries {

    @Override
    public String toString() {
        Gson gson = GsonUtils.getAutoValueGson();
        return gson.toJson(this);
    }


    public FeatureReferralCountry getCountryReferralCountry(String countryCode) {
        if(TextUtils.isEmpty(countryCode) || enabledCountries == null || enabledCountries.size() <= 0) {
            return null;
        }

        Gson gson = GsonUtils.getAutoValueGson();
        for (int i = 0; i < enabledCountries.size(); i++) {
            Map<String, JsonElement> invCountry = enabledCountries.get(i);
            if (invCountry.containsKey(countryCode)) {
                JsonElement jsonElement = invCountry.get(countryCode);
                // A JsonSyntaxException skips only this map, so a later map holding the same code
                // can still be returned.
                try {
                    return gson.fromJson(jsonElement, FeatureReferralCountry.class);
                } catch (JsonSyntaxException e) {
                    // simply catch exception and return null
                }
            }
        }
        return null;
    }


    /**
     * The public fields are filled straight from the JSON keys of the same names. Only three have
     * getters; the others can be reached only as public fields.
     */
    public static class FeatureReferralCountry {
        public String amount;
        public ArrayList<String> triggers;
        public String prfDescription;
        public String prfInstructionBig;
        public String prfInstructionSmall;
        public String prfTips;
        public String message;
        public String url;
        public ArrayList<String> shareTo;

        public String getPrfDescription() {
            return prfDescription;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }
}
