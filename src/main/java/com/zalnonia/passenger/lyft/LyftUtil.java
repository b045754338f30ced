/*
 * Classifies taxi type ids into two groups and decides whether the intro screen and tooltip may be
 * shown. Both availability checks need the device country to be the USA and the cached passenger
 * feature response to enable the feature. Each also needs its own shown flag in preferences to be
 * unset, and the tooltip additionally needs the user to have no primary card.
 */
package com.zalnonia.passenger.lyft;

import android.content.Context;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.util.Arrays;
import java.util.List;

public class LyftUtil {

    private static final List<String> LYFT_TYPE_IDS = Arrays.asList("100", "161");
    private static final List<String> LYFT_PLUS_TYPE_IDS = Arrays.asList("101", "109", "163", "164");

    /**
     * True when the id is in either list; a null or unknown id matches neither list and returns
     * false.
     */
    public static boolean isLyftService(String taxiTypeId) {
        return isLyft(taxiTypeId) || isLyftPlus(taxiTypeId);
    }

    public static boolean isLyft(String taxiTypeId) {
        return LYFT_TYPE_IDS.contains(taxiTypeId);
    }

    public static boolean isLyftPlus(String taxiTypeId) {
        return LYFT_PLUS_TYPE_IDS.contains(taxiTypeId);
    }

    public static boolean isLyftIntroAvailable(Context context) {
        boolean hasShownLyftIntro;
        // In debug builds the stored shown flag is ignored, and the intro counts as already shown
        // unless the always-show preference is set.
        if (PassengerApplication.DEBUG) {
            hasShownLyftIntro = !PreferenceUtils.isAlwaysShowLyftIntro(context);
        } else {
            hasShownLyftIntro = PreferenceUtils.hasShownLyftIntro(context);
        }
        return isWithinUSA() && !hasShownLyftIntro && isLyftEnabled(context);
    }

    public static boolean isLyftToolTipAvailable(Context context) {
        return isLyftEnabled(context) && !PreferenceUtils.hasShownLyftToolTip(context) && !CashlessManager.getInstance().hasPrimaryCard() && isWithinUSA();
    }

    private static boolean isWithinUSA() {
        String countryCode = SDKLocationProvider.getInstance().getCountryCode();
        // Calling equalsIgnoreCase on the enum's code means a null country code returns false
        // instead of throwing.
        return CountryEnum.USA.getCountryCode().equalsIgnoreCase(countryCode);
    }

    private static boolean isLyftEnabled(Context context) {
        // The stored response is parsed on every call; a response that fails to parse gives null
        // and so reads as disabled.
        PassengerFeatureResponse paxFeature = PassengerFeatureResponse.fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(context));
        return paxFeature != null && paxFeature.isLyft();
    }

}
