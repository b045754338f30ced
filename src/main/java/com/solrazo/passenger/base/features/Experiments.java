package com.solrazo.passenger.base.features;

import android.text.TextUtils;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.utils.PreferenceUtils;

import javax.inject.Inject;

/**
 * The experiments running for this user. Each answer is read when asked: from the synced
 * variables, from the country the user is in, or from what the features calls stored.
 * The fields are filled by GrabComponent.injectExperiments before the first question.
 */
public class Experiments {

    @Inject
    SDKLocationProvider sdkLocationProvider;

    @Inject
    PreferenceUtils preferenceUtils;

    public Experiments() {
    }

    public boolean isBottomNavigationEnabled() {
        return LeanplumSyncedVariables.getLpUseNewBottomNav();
    }

    /**
     * Beta users get GrabNow, as the passenger features call last said.
     */
    public boolean isGrabNowEnabled() {
        PassengerFeatureResponse features = preferenceUtils.getPassengerFeatureResponse();
        return features != null && features.isBetaUser();
    }

    /**
     * On where a Zendesk help centre is set up for the user's country.
     */
    public boolean isSupportZendeskWebviewEnabled() {
        String countryCode = sdkLocationProvider.getCountryCode();
        return !TextUtils.isEmpty(countryCode)
                && !TextUtils.isEmpty(LeanplumSyncedVariables.getLpZendeskUrl(countryCode));
    }

    /**
     * Set from the features call at start (the country's pooling rollout).
     */
    public boolean isTaxiPoolingEnabled() {
        return preferenceUtils.isPoolingFlagEnabled();
    }
}
