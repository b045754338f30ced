/*
 * Looks up the hitch rollout settings for one country in the feature API response cached in
 * PreferenceUtils. Each getter does the lookup again through getRolloutResponse and reads one
 * field from the result, so nothing is cached in this class and a newly stored response applies on
 * the next call. When the stored response or the country is blank there is no response, and each
 * getter returns a default instead: null for objects, 0 for ints, false for booleans and
 * CountryEnum.UNKNOWN for the country. hasDropOffCity builds on getDropOffCityIds.
 */
package com.zalnonia.passenger.hitch.utils;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.model.appstart.AppStartHitchRolloutResponse;
import com.solrazo.passenger.model.appstart.ApplicationFeatureUtils;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HitchRolloutUtility {

    private final PreferenceUtils preferenceUtils;

    public HitchRolloutUtility(final PreferenceUtils preferenceUtils) {
        this.preferenceUtils = preferenceUtils;
    }

    public boolean isPrelaunch(final String selectedCountry) {
        // The literal comes first so that a null rollout gives false rather than a
        // NullPointerException.
        return "prelaunch".equals(getRollout(selectedCountry));
    }

    public boolean isFull(final String selectedCountry) {
        return "full".equals(getRollout(selectedCountry));
    }

    /**
     * Returns null instead of parsing when either input is blank, and every public getter turns
     * that null into its own default.
     */
    private AppStartHitchRolloutResponse getRolloutResponse(final String selectedCountry) {
        final String responseString = preferenceUtils.getFeatureApiResponse();

        if (!StringUtils.isBlank(responseString) && !StringUtils.isBlank(selectedCountry)) {
            return ApplicationFeatureUtils.getHitchRolloutResponse(responseString, selectedCountry);
        } else {
            return null;
        }
    }

    public String getRollout(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        // A null result covers both a missing response and a response that has no rollout value.
        return rolloutResponse == null ? null : rolloutResponse.rollout();
    }

    public int getAdvancedBookingTime(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        // A result of 0 cannot be told apart from a configured value of 0.
        return rolloutResponse == null ? 0 : rolloutResponse.advancedBookingTime();
    }

    public int getPreBookingDays(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? 0 : rolloutResponse.preBookingDays();
    }

    public int getPreRouteDays(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? 0 : rolloutResponse.preRouteDays();
    }

    public int getAdvancedRouteTime(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? 0 : rolloutResponse.advancedRouteTime();
    }

    public String getPrelaunchHead(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? null : rolloutResponse.prelaunchHead();
    }

    public String getPrelaunchText(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? null : rolloutResponse.prelaunchText();
    }

    public List<HitchPrelaunchTutorial> getPrelaunchTutorial(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? null : rolloutResponse.prelaunchTutorial();
    }

    public boolean isIntercitySupport(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        // The check short-circuits, so a missing response gives false without reading
        // intercitySupport.
        return rolloutResponse != null && rolloutResponse.intercitySupport();
    }

    public ArrayList<Integer> getDropOffCityIds(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        return rolloutResponse == null ? null : rolloutResponse.dropOffCityIds();
    }

    /**
     * A city id of 0 is treated as "no city" and is never matched. A null or empty id list also
     * gives false. For example, with ids [12, 34], cityId 34 returns true and cityId 56 falls
     * through to false.
     */
    public boolean hasDropOffCity(final String selectedCountry, final int cityId) {
        final ArrayList<Integer> hitchDropOffCitiesIDs = getDropOffCityIds(selectedCountry);
        if (hitchDropOffCitiesIDs == null
                || hitchDropOffCitiesIDs.size() == 0
                || cityId == 0) {
            return false;
        }

        for (Integer hitchDropOffCitiesID : hitchDropOffCitiesIDs) {
            // Each Integer is unboxed before it is compared with the int, so values are compared
            // rather than references. A null element would throw a NullPointerException at this
            // point.
            if (hitchDropOffCitiesID == cityId) {
                return true;
            }
        }

        return false;
    }

    public CountryEnum getCountry(final String selectedCountry) {
        final AppStartHitchRolloutResponse rolloutResponse = getRolloutResponse(selectedCountry);
        // The response's country code is mapped through CountryEnum.getFromCountryCode. UNKNOWN is
        // used only when there is no response at all.
        return rolloutResponse == null ? CountryEnum.UNKNOWN : CountryEnum.getFromCountryCode(rolloutResponse.countryCode());
    }
}
