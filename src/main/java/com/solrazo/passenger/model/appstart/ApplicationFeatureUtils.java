/*
 * Static helpers that parse an app-feature JSON string into AppStartApplicationResponse and return
 * one part of it. Each getter parses its argument again through fromJsonString, so every call does
 * a full parse. Malformed JSON (a JsonSyntaxException) ends up as null or false instead of an
 * exception.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;

public class ApplicationFeatureUtils {

    public static AppStartApplicationResponse fromJsonString(String json) {
        AppStartApplicationResponse response = null;
        // Only JsonSyntaxException is swallowed, which leaves response null. Other exceptions from
        // Gson reach the caller.
        try {
            response = GsonUtils.getAutoValueGson().fromJson(json, AppStartApplicationResponse.class);
        } catch (JsonSyntaxException e) {
            // ignore
        }
        return response;
    }

    public static AppStartSupportCallResponse getSupportCall(String appFeatureJSONString) {
        AppStartApplicationResponse response = ApplicationFeatureUtils.fromJsonString(appFeatureJSONString);
        return response != null ? response.supportCall() : null;
    }

    public static AppStartHitchRolloutResponse getHitchRolloutResponse(String appFeatureJSONString, String taxiTypeId) {
        AppStartApplicationResponse appFeatureUtils = ApplicationFeatureUtils.fromJsonString(appFeatureJSONString);
        if (appFeatureUtils != null) {
            List<AppStartHitchRolloutResponse> hitchRollouts = appFeatureUtils.hitchRollout();
            // The first entry whose id() equals taxiTypeId wins, so later entries with the same id
            // are never returned. No match, or unparsable JSON, yields null.
            for (AppStartHitchRolloutResponse response : hitchRollouts) {
                // equals is called on taxiTypeId, so it must be non-null. An entry whose id() is
                // null simply fails to match.
                if (taxiTypeId.equals(response.id())) {
                    return response;
                }
            }
        }
        return null;
    }

    public static AppStartInviteResponse getFeatureReferral(String appFeatureJSONString) {
        AppStartApplicationResponse response = ApplicationFeatureUtils.fromJsonString(appFeatureJSONString);
        return response != null ? response.invite() : null;
    }

    public static boolean getTaxiPollingUI(String appFeatureJSONString) {
        AppStartApplicationResponse response = ApplicationFeatureUtils.fromJsonString(appFeatureJSONString);
        // The short-circuit returns false for unparsable input, so a malformed string gives the
        // same result as a JSON false.
        return response != null && response.taxiPoolinUI();
    }
}
