/*
 * Offers static, Context-based access to the hitch rollout settings. Each call fetches the
 * GrabComponent from the application and checks the WatchTower flag BuildConfig.grabPin. When the
 * flag is on, the call is delegated to the injected HitchRolloutUtility. When it is off, the
 * feature response is read through the static PreferenceUtils and parsed into a HitchRollout,
 * which answers for the given country. Both paths use the same defaults for missing data. Only
 * isPrelaunch and isFull reject an empty country or a null context before touching the component.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.features.HitchRollout;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.component.GrabComponent;

import java.util.ArrayList;
import java.util.List;

public class HitchRolloutUtils {

    /**
     * The component is looked up again on every call and is not stored.
     */
    private static GrabComponent getComponent(final Context context) {
        return PassengerApplication.from(context).getComponent();
    }

    @Deprecated
    public static boolean isPrelaunch(final String country, final Context context) {
        // This guard runs before getComponent, so an empty country or a missing context returns
        // false without reading the flag.
        if (TextUtils.isEmpty(country) || context == null) {
            return false;
        }

        final GrabComponent component = getComponent(context);
        // The flag is read on every call, so a change to it switches the data source at the next
        // call.
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().isPrelaunch(country);
        }

        // getRollout checks the flag again before falling back to the stored HitchRollout.
        return "prelaunch".equals(getRollout(country, context));
    }

    @Deprecated
    public static boolean isFull(final String country, final Context context) {
        if (TextUtils.isEmpty(country) || context == null) {
            return false;
        }

        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().isFull(country);
        }

        return "full".equals(getRollout(country, context));
    }

    @Deprecated
    private static HitchRollout getHitchRollout(final Context context) {
        HitchRollout hitchRollout = null;
        if (context != null) {
            final String jsonString = PreferenceUtils.getFeatureApiResponse(context);
            if (!TextUtils.isEmpty(jsonString)) {
                hitchRollout = FeatureResponse.getFeatureHitchRollout(jsonString);
            }
        }
        return hitchRollout;
    }

    @Deprecated
    public static String getRollout(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getRollout(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        // The country is passed to getRolloutType exactly as given, including null or empty
        // values.
        return hitchRollout == null ? null : hitchRollout.getRolloutType(country);
    }

    @Deprecated
    public static int getAdvancedBookingTime(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getAdvancedBookingTime(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        // Uses the same default of 0 as HitchRolloutUtility when no rollout is stored.
        return hitchRollout == null ? 0 : hitchRollout.getAdvancedBookingTime(country);
    }

    @Deprecated
    public static int getPreBookingDays(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getPreBookingDays(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? 0 : hitchRollout.getPreBookingDays(country);
    }

    @Deprecated
    public static int getPreRouteDays(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getPreRouteDays(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? 0 : hitchRollout.getPreRouteDays(country);
    }

    @Deprecated
    public static int getAdvancedRouteTime(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getAdvancedRouteTime(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? 0 : hitchRollout.getAdvancedRouteTime(country);
    }

    @Deprecated
    public static String getPrelaunchHead(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getPrelaunchHead(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? null : hitchRollout.getPrelaunchHead(country);
    }

    @Deprecated
    public static String getPrelaunchText(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getPrelaunchText(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? null : hitchRollout.getPrelaunchText(country);
    }

    @Deprecated
    public static List<HitchPrelaunchTutorial> getPrelaunchTutorial(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getPrelaunchTutorial(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? null : hitchRollout.getPrelaunchTutorial(country);
    }

    @Deprecated
    public static boolean isIntercitySupport(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().isIntercitySupport(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        // Short-circuits, so a missing rollout gives false.
        return hitchRollout != null && hitchRollout.isInterCitySupport(country);
    }

    @Deprecated
    public static ArrayList<Integer> getDropOffCityIds(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getDropOffCityIds(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        return hitchRollout == null ? null : hitchRollout.getDropOffCityIds(country);
    }

    @Deprecated
    public static boolean hasDropOffCity(final String country, final Context context, final int cityId) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().hasDropOffCity(country, cityId);
        }

        // getDropOffCityIds checks the flag again and, with the flag off, reads the HitchRollout
        // path.
        final ArrayList<Integer> hitchDropOffCitiesIDs = getDropOffCityIds(country, context);
        if (hitchDropOffCitiesIDs == null
                || hitchDropOffCitiesIDs.size() == 0
                || cityId == 0) {
            return false;
        }

        for (Integer hitchDropOffCitiesID : hitchDropOffCitiesIDs) {
            // The Integer is unboxed before comparison. A null entry in the list would throw here.
            if (hitchDropOffCitiesID == cityId) {
                return true;
            }
        }

        return false;
    }

    @Deprecated
    public static CountryEnum getCountry(final String country, final Context context) {
        final GrabComponent component = getComponent(context);
        if (component.getWatchTower().isEnabled(BuildConfig.grabPin)) {
            return component.getHitchRolloutUtility().getCountry(country);
        }

        final HitchRollout hitchRollout = getHitchRollout(context);
        // getHitchCountry supplies the country code, which is mapped to the enum. UNKNOWN is used
        // only when no rollout is stored.
        return hitchRollout == null ? CountryEnum.UNKNOWN : CountryEnum.getFromCountryCode(hitchRollout.getHitchCountry(country));
    }
}
