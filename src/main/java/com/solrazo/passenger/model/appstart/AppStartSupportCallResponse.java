/*
 * Support-call settings: a flag URL and a list of phone-number entries, each with display text.
 * ApplicationFeatureUtils.getSupportCall returns this object, and each type here supplies its own
 * Gson adapter.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

abstract public class AppStartSupportCallResponse {
    public abstract String flagUrl();
    public abstract ArrayList<SupportPhoneNumber> supportPhoneNumbers();

    public static TypeAdapter<AppStartSupportCallResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppStartSupportCallResponse.GsonTypeAdapter(gson);
    }

    /**
     * Pairs displayText with phoneNumber for one entry in supportPhoneNumbers.
     */
    abstract public static class SupportPhoneNumber {
        public abstract String displayText();
        public abstract String phoneNumber();

        public static TypeAdapter<SupportPhoneNumber> typeAdapter(Gson gson) {
            return new AutoValue_AppStartSupportCallResponse_SupportPhoneNumber.GsonTypeAdapter(gson);
        }
    }
}
