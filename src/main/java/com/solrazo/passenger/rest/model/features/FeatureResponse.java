/*
 * Models the feature API reply and offers static helpers that each reparse a JSON string and take
 * one feature out of its Android block. Every helper goes through fromJsonString, which gives null
 * for malformed JSON. Each step of the getAndroid() chain is null-checked, so a missing block
 * gives null or a default instead of an exception. getApiAutoRetrySettings and
 * getTrackDriverIntervalMillis read the stored JSON from preferences themselves, and fall back to
 * fixed values when no country data applies. Features maps the JSON keys onto typed feature
 * fields.
 */
package com.solrazo.passenger.rest.model.features;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FeatureResponse {
    private static final String LOG_TAG = "FeatureResponse";

    /**
     * Has no SerializedName, so Gson matches the JSON key Android by the field name itself;
     * renaming the field would leave it null.
     */
    private Features Android;

    public final Features getAndroid() {
        return Android;
    }

    public FeatureResponse() {
    }

    public String toJsonString() {
        Gson gson = GsonUtils.getAutoValueGson();
        return gson.toJson(this, FeatureResponse.class);
    }

    /**
     * Builds a new object tree on every call. The helpers below each call this for each
     * invocation, so no parsed result is shared between them.
     */
    public static FeatureResponse fromJsonString(String feature) {
        FeatureResponse featureResponse = null;
        try {
            Gson gson = GsonUtils.getAutoValueGson();
            featureResponse = gson.fromJson(feature, FeatureResponse.class);
        }catch (JsonSyntaxException e) {
            // Parse from JSON json a FeatureResponse. If not Json then returns null;
        }
        return featureResponse;
    }

    public static PaxMinVersion getPaxMinVersion(String featureResponseJson) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureResponseJson);
        return featureResponse != null && featureResponse.getAndroid() != null
                ? featureResponse.getAndroid().getPaxMinVersion()
                : null;
    }

    /**
     * Returns null, not an empty list, when the ISO code is null or empty, the JSON fails to
     * parse, or SupportCard has no country list. Otherwise it returns the card list for that code
     * from getCountrySupportCard, which may also be null.
     */
    public static List<String> getSupportCards(String featureApiStr, String countryISO) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureApiStr);
        List<String> cards = null;

        // The null test on countryISO comes first so that the isEmpty() call at the end cannot
        // throw.
        if(countryISO != null
                && featureResponse != null
                && featureResponse.getAndroid() != null
                && featureResponse.getAndroid().getSupportCard() != null
                && featureResponse.getAndroid().getSupportCard().getEnabledCountries() != null
                && !countryISO.isEmpty()) {

            SupportCard.CountrySupportCard country = featureResponse.getAndroid().getSupportCard().getCountrySupportCard(countryISO);
            if (country != null) {
                cards = country.getSupportCardType();
            }
        }

        return cards;
    }

    /**
     * Decodes every SupportCall country entry into a list of single-key maps, in list order. Only
     * the first entry of each raw map is kept, so {TH:…, VN:…} gives just the entry that map
     * iterates first. Empty maps, null results and entries that fail to parse are skipped. The
     * result is null only when the feature or its list is missing; a list with no valid entry
     * gives an empty list.
     */
    public static List<Map<String, SupportCall.CountrySupportCall>> getSupportCallCountries(String featureApiStr) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureApiStr);
        List<Map<String, SupportCall.CountrySupportCall>> supportCallCountries = null;

        if (featureResponse != null
                && featureResponse.getAndroid() != null
                && featureResponse.getAndroid().getSupportCall() != null
                && featureResponse.getAndroid().getSupportCall().getEnabledCountries() != null) {

            List<Map<String, JsonElement>> supportCountries = featureResponse.getAndroid().getSupportCall().getEnabledCountries();
            supportCallCountries = new ArrayList<>();

            for (Map<String, JsonElement> m : supportCountries) {
                Set<Map.Entry<String, JsonElement>> entrySet = m.entrySet();
                if (!entrySet.isEmpty()) {
                    Map.Entry<String, JsonElement> entry = entrySet.iterator().next();
                    try {
                        SupportCall.CountrySupportCall supportCall = GsonUtils.getAutoValueGson().fromJson(entry.getValue(), SupportCall.CountrySupportCall.class);
                        if (supportCall != null) {
                            Map<String, SupportCall.CountrySupportCall> item = new HashMap<>();
                            item.put(entry.getKey(), supportCall);
                            supportCallCountries.add(item);
                        }
                    } catch (JsonSyntaxException e) {
                        // skip if it doesn't comply with correct JSON format
                    }
                }
            }
        }
        return supportCallCountries;
    }

    public static FeatureReferral getFeatureReferral(String FeatureStr) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(FeatureStr);
        return featureResponse != null && featureResponse.getAndroid() != null
                ? featureResponse.getAndroid().getFeatureReferral()
                : null;
    }

    /**
     * Works like getSupportCallCountries but keeps every entry of each raw map, so {TH:…, VN:…}
     * becomes two single-key items.
     */
    private static List<Map<String, FailCard.CountryFailCard>> getFailCard(String featureApiStr) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureApiStr);
        List<Map<String, FailCard.CountryFailCard>> failCardCountries = null;

        if (featureResponse != null
                && featureResponse.getAndroid() != null
                && featureResponse.getAndroid().getFailCard() != null
                && featureResponse.getAndroid().getFailCard().getEnabledCountries() != null) {

            List<Map<String, JsonElement>> failCardSupportCountries = featureResponse.getAndroid().getFailCard().getEnabledCountries();
            failCardCountries = new ArrayList<>();

            for (Map<String, JsonElement> m : failCardSupportCountries) {
                Set<Map.Entry<String, JsonElement>> entrySet = m.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    try {
                        FailCard.CountryFailCard failCard = GsonUtils.getAutoValueGson().fromJson(entry.getValue(), FailCard.CountryFailCard.class);
                        if (failCard != null) {
                            Map<String, FailCard.CountryFailCard> item = new HashMap<>();
                            item.put(entry.getKey(), failCard);
                            failCardCountries.add(item);
                        }
                    } catch (JsonSyntaxException e) {
                        // skip if it doesn't comply with correct JSON format
                    }
                }
            }

        }
        return failCardCountries;
    }

    /**
     * This structure contains info for API calls repeating settings
     */
    public static class ApiAutoRetrySettings {
        // Max API calls number for repeating functionality
        private int mMaxApiCallsNumber = 3;
        // Time for waiting after each API call for repeating functionality
        private long mTimeBetweenAttemptsInMillis = TimeUnit.SECONDS.toMillis(5);

        /**
         * Without a matching FailCard entry these return the defaults of 3 calls and 5000 ms.
         */
        public int getMaxApiCallsNumber() {
            return mMaxApiCallsNumber;
        }

        public long getTimeBetweenAttemptsInMillis() {
            return mTimeBetweenAttemptsInMillis;
        }
    }

    /**
     * Starts from the defaults and replaces both values with the first FailCard entry keyed by the
     * upper-cased phone country ISO. For example, phone ISO "th" looks up "TH", and an entry with
     * retryAttempts 2 and delayInMillis 1500 gives 2 and 1500. Feature keys therefore must be
     * upper case to match. An empty ISO, unparsable JSON or no matching key leaves the defaults.
     */
    public static ApiAutoRetrySettings getApiAutoRetrySettings(final Context context) {
        String featureApiStr = PreferenceUtils.getFeatureApiResponse(context);
        final ApiAutoRetrySettings apiAutoRetrySettings = new ApiAutoRetrySettings();

        final List<Map<String, FailCard.CountryFailCard>> mCountryFailCardList = getFailCard(featureApiStr);
        final String phoneCountryISO = PassengerStorage.getInstance().getPhoneCountryIsoCode();

        // The list is null only when the feature or its country list is missing; an empty list
        // just skips the loop.
        if (mCountryFailCardList != null && !TextUtils.isEmpty(phoneCountryISO)) {
            for (Map<String, FailCard.CountryFailCard> aCityCountryMap : mCountryFailCardList) {
                if (aCityCountryMap.containsKey(phoneCountryISO.toUpperCase())) {
                    FailCard.CountryFailCard aCountryFailCard = aCityCountryMap.get(phoneCountryISO.toUpperCase());
                    if (aCountryFailCard != null) {
                        Logger.debug(LOG_TAG, "FailCard info: " + aCountryFailCard.toString());
                        // Both values are copied as parsed, so an entry without retryAttempts sets
                        // the call limit to 0.
                        apiAutoRetrySettings.mMaxApiCallsNumber = aCountryFailCard.getRetryAttempts();
                        apiAutoRetrySettings.mTimeBetweenAttemptsInMillis = aCountryFailCard.getDelayInMillis();
                        break;
                    }
                }
            }
        }

        return apiAutoRetrySettings;
    }

    /**
     * Returns the driver-tracking poll interval in milliseconds: the city's trackDriverFrequency
     * times 1000, so a value of 3 gives 3000 ms. Both JSON strings must parse, because the country
     * code and city name come from the passenger feature reply. If either fails to parse, or there
     * is no ETAAnimation block or matching country, 5000 ms is returned.
     */
    public static long getTrackDriverIntervalMillis(final Context context) {
        String featureApiStr = PreferenceUtils.getFeatureApiResponse(context);
        String passengerFeatureApiStr = PreferenceUtils.getPaxFeatureApiResponse(context);
        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(passengerFeatureApiStr);

        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureApiStr);
        long trackDriverInterval = 5000L;  //5s by default
        ETAAnimation etaAnimation = null;
        if(passengerFeatureResponse != null && featureResponse != null && featureResponse.getAndroid() != null) {
            etaAnimation = featureResponse.getAndroid().getEtaAnimation();
            if(etaAnimation != null) {
                ETAAnimation.Frequency f = etaAnimation.getFrequency(passengerFeatureResponse.getCountryCode(), passengerFeatureResponse.getCityName());
                if(f != null){
                    trackDriverInterval = f.getTrackDriverFrequency() * 1000L;
                }
            }
        }

        return trackDriverInterval;
    }


    /**
     * Returns the hitchRollout block as parsed, or null when parsing fails or the Android block is
     * missing.
     */
    public static HitchRollout getFeatureHitchRollout(String featureApiStr) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureApiStr);
        return featureResponse != null && featureResponse.getAndroid() != null ? featureResponse.getAndroid().getHitchRollout() : null;
    }

    /**
     * Reads the private field directly, which Java allows from the enclosing class, because
     * Features has no getter for it.
     */
    public static DriverStateDistances getDriverStateDistances(String featureApiStr) {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureApiStr);
        return featureResponse != null
                && featureResponse.getAndroid() != null
                ? featureResponse.getAndroid().driverStateDistances
                : null;
    }

    /**
     * Each field is one feature block of the Android section. SerializedName sets the exact JSON
     * key, and invite, which has none, is read from the key invite. A block missing from the JSON
     * stays null, which is why every helper checks for it.
     */
    public final static class Features {

        @SerializedName("SupportCall")
        private SupportCall supportCall;

        @SerializedName("PaxMinVersion")
        private PaxMinVersion paxMinVersion;

        private FeatureReferral invite;

        @SerializedName("OfficeAddress")
        private OfficeAddress officeAddress;

        @SerializedName("SupportCard")
        private SupportCard supportCard;

        @SerializedName("ETAAnimation")
        private ETAAnimation etaAnimation;

        @SerializedName("FailCard")
        private FailCard failCard;

        /**
         * This key starts with a lower-case letter, unlike the ones beside it, and it must match
         * the JSON exactly.
         */
        @SerializedName("hitchRollout")
        private HitchRollout hitchRollout;

        @SerializedName("DriverStateDistances")
        private DriverStateDistances driverStateDistances;

        /**
         * Kept as the plain country list from the base class, with no typed per-country model.
         */
        @SerializedName("TaxiPoolingUI")
        private EnabledCountries taxiPoolingFlag;

        public final SupportCall getSupportCall() {
            return supportCall;
        }

        public final void setSupportCall(SupportCall supportCall) {
            this.supportCall = supportCall;
        }

        public final PaxMinVersion getPaxMinVersion() {
            return paxMinVersion;
        }

        public final void setPaxMinVersion(PaxMinVersion paxMinVersion) {
            this.paxMinVersion = paxMinVersion;
        }

        public final FeatureReferral getFeatureReferral() {
            return invite;
        }

        public final void setFeatureReferral(FeatureReferral invite) {
            this.invite = invite;
        }

        public OfficeAddress getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(OfficeAddress officeAddress) {
            this.officeAddress = officeAddress;
        }

        public ETAAnimation getEtaAnimation() {
            return etaAnimation;
        }

        public void setEtaAnimation(ETAAnimation etaAnimation) {
            this.etaAnimation = etaAnimation;
        }

        public FailCard getFailCard() {
            return failCard;
        }

        public void setFailCard(FailCard failCard) {
            this.failCard = failCard;
        }

        public void setSupportCard(SupportCard supportCard) {
            this.supportCard = supportCard;
        }

        public SupportCard getSupportCard() {
            return supportCard;
        }

        public HitchRollout getHitchRollout() {
            return hitchRollout;
        }

        public void setHitchRollout(HitchRollout hitchRollout) {
            this.hitchRollout = hitchRollout;
        }

        public EnabledCountries getTaxiPoolingFlag() {
            return taxiPoolingFlag;
        }

        public void setTaxiPoolingFlag(EnabledCountries taxiPoolingFlag) {
            this.taxiPoolingFlag = taxiPoolingFlag;
        }

    }
}
