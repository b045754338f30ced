/*
 * Reads hitch rollout settings out of the inherited enabledCountries data, where each map entry
 * links a country key to a JSON array of city rollouts, and answers questions keyed by a taxi type
 * id. Each public getter calls getHitchCityRollout. That rebuilds the country list through
 * getCountryHitchRolloutList, takes the first city rollout whose id matches, and returns one of
 * its fields. If nothing matches, the getter returns a default instead: null, 0 or false.
 * getHitchCountry runs the same search but returns the country key. Nothing parsed is stored in a
 * field, so every call converts the JSON again.
 */
package com.solrazo.passenger.rest.model.features;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Define the features that support hitch.
 */
public class HitchRollout extends EnabledCountries {

    /**
     * Expected values of the string returned by getRolloutType; this class never compares anything
     * against them.
     */
    public static final String HITCH_ROLLOUT_TYPE_FULL = "full";
    public static final String HITCH_ROLLOUT_TYPE_PRELAUNCH = "prelaunch";

    /**
     * Returns null in three cases: the id is empty, no country lists it, or the matching rollout
     * has no rollout string.
     */
    public String getRolloutType(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? null : hitchCityRollout.getRollout();
    }

    /**
     * Returns 0 when no rollout matches, which callers cannot tell apart from a configured value
     * of 0. The other int getters below follow the same pattern.
     */
    public int getAdvancedBookingTime(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? 0 : hitchCityRollout.getAdvancedBookingTime();
    }

    public int getPreBookingDays(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? 0 : hitchCityRollout.getPreBookingDays();
    }

    public int getPreRouteDays(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? 0 : hitchCityRollout.getPreRouteDays();
    }

    public int getAdvancedRouteTime(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? 0 : hitchCityRollout.getAdvancedRouteTime();
    }

    public String getPrelaunchHead(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? null : hitchCityRollout.getPrelaunchHead();
    }

    public String getPrelaunchText(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? null : hitchCityRollout.getPrelaunchText();
    }

    public List<HitchPrelaunchTutorial> getPrelaunchTutorial(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? null : hitchCityRollout.getPrelaunchTutorial();
    }

    /**
     * Returns false rather than null when nothing matches, so an unknown taxi type reads as no
     * intercity support.
     */
    public boolean isInterCitySupport(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? false : hitchCityRollout.isIntercitySupport();
    }

    public ArrayList<Integer> getDropOffCityIds(String taxiTypeId) {
        HitchCityRollout hitchCityRollout = getHitchCityRollout(taxiTypeId); //if null, should not support hitch right now
        return hitchCityRollout == null ? null : hitchCityRollout.getDropOffCityIds();
    }



    /**
     * Uses the same first-match order as getHitchCityRollout. If two countries list the same id,
     * the country that comes earlier in enabledCountries, and earlier in its map's iteration, is
     * returned.
     */
    public String getHitchCountry(String taxiTypeId) {
        if (TextUtils.isEmpty(taxiTypeId)) return null;
        ArrayList<HitchCountryRollout> hitchCountryRollouts = getCountryHitchRolloutList();

        if (hitchCountryRollouts == null || hitchCountryRollouts.size() == 0) {
            return null;
        }

        for (HitchCountryRollout hitchCountryRollout : hitchCountryRollouts) {
            if (hitchCountryRollout == null) {
                continue;
            }
            if (hitchCountryRollout.getHitchCityRollout(taxiTypeId) != null) {
                return hitchCountryRollout.getCountry();
            }
        }

        return null;
    }


    /**
     * Scans the countries in list order and returns the first city rollout whose id equals
     * taxiTypeId, or null if none does.
     */
    private HitchCityRollout getHitchCityRollout(String taxiTypeId) {
        if (TextUtils.isEmpty(taxiTypeId)) return null;
        ArrayList<HitchCountryRollout> hitchCountryRollouts = getCountryHitchRolloutList();

        if (hitchCountryRollouts == null || hitchCountryRollouts.size() == 0) {
            return null;
        }

        for (HitchCountryRollout hitchCountryRollout : hitchCountryRollouts) {
            if (hitchCountryRollout == null) {
                continue;
            }
            HitchCityRollout hitchCityRollout = hitchCountryRollout.getHitchCityRollout(taxiTypeId);
            if (hitchCityRollout != null) {
                return hitchCityRollout;
            }
        }

        return null;
    }

    /**
     * Flattens enabledCountries into one HitchCountryRollout per map entry. Returns null when
     * enabledCountries is null or empty; otherwise it returns a list, which may be empty.
     */
    private ArrayList<HitchCountryRollout> getCountryHitchRolloutList() {
        ArrayList<HitchCountryRollout> hitchCountryRolloutList = null;
        if (enabledCountries != null && enabledCountries.size() != 0) {
            hitchCountryRolloutList = new ArrayList<>();

            for (Map<String, JsonElement> map : enabledCountries) {
                for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                    try {
                        JsonElement element = entry.getValue();
                        // The object is added even when fromJson returns null, for example for a
                        // JSON null value. Its country and city list then stay null, and later
                        // lookups skip it because its own search returns null.
                        HitchCountryRollout hitchCountryRollout = new HitchCountryRollout();


                        // The entry value must map to a list of HitchCityRollout. A value that
                        // Gson rejects with JsonSyntaxException is dropped, and the other entries
                        // still load.
                        List<HitchCityRollout> list = GsonUtils.getAutoValueGson().fromJson(element,
                                new TypeToken<List<HitchCityRollout>>() {
                                }.getType());
                        if (list != null) {
                            hitchCountryRollout.setHitchCityRollouts(list);
                            hitchCountryRollout.setCountry(entry.getKey());
                        }
                        hitchCountryRolloutList.add(hitchCountryRollout);
                    } catch (JsonSyntaxException e) {
                        //not much to do
                    }
                }
            }
        }

        return hitchCountryRolloutList;
    }

    /**
     * Pairs one country key with its parsed city rollouts. Instances are filled only by
     * getCountryHitchRolloutList.
     */
    public static final class HitchCountryRollout {
        private String country;
        private List<HitchCityRollout> hitchCityRollouts;

        public void setHitchCityRollouts(List<HitchCityRollout> hitchCityRollouts) {
            this.hitchCityRollouts = hitchCityRollouts;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        @Override
        public String toString() {
            return GsonUtils.getAutoValueGson().toJson(this);
        }

        /**
         * Matches on exact, case-sensitive string equality between taxiTypeId and each city
         * rollout's id, skipping null list elements.
         */
        private HitchCityRollout getHitchCityRollout(String taxiTypeId) {
            if (TextUtils.isEmpty(taxiTypeId)) return null;

            if (hitchCityRollouts == null || hitchCityRollouts.size() == 0) {
                return null;
            }

            for (HitchCityRollout hitchCityRollout : hitchCityRollouts) {
                if (hitchCityRollout == null) {
                    continue;
                }
                if (taxiTypeId.equals(hitchCityRollout.getId())) {
                    return hitchCityRollout;
                }
            }

            return null;
        }
    }
}
