/*
 * Defines the per-country retry values that FeatureResponse parses from the FailCard feature to
 * set its API retry settings.
 */
package com.solrazo.passenger.rest.model.features;

import com.google.gson.Gson;
import com.solrazo.passenger.utils.GsonUtils;

public class FailCard extends EnabledCountries {
    public static final class CountryFailCard {
        private int retryAttempts;
        /**
         * A key missing from the JSON leaves 0, and FeatureResponse copies that 0 over its own
         * default.
         */
        private long delayInMillis;

        public int getRetryAttempts() {
            return retryAttempts;
        }

        public long getDelayInMillis() {
            return delayInMillis;
        }

        @Override
        public String toString() {
            Gson gson = GsonUtils.getAutoValueGson();
            return gson.toJson(this);
        }

    }
}
