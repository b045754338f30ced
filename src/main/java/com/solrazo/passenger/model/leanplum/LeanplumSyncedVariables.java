/*
 * Registers Leanplum variables in static initializers and exposes typed static getters over them:
 * file assets, boolean flags, numbers, strings and a string map. The variables exist only once the
 * class has been initialized, which a call to forceInitStaticVariables forces. Most getters fall
 * back to the variable's declared default when its current value is null. String getters that take
 * a defaultString fall back to the caller's text instead. Two UI flags also require
 * lpUseNewBottomNav to be true.
 */
package com.solrazo.passenger.model.leanplum;

import android.text.TextUtils;

import com.solrazo.passenger.utils.StringUtils;
import com.leanplum.Var;

import java.io.InputStream;
import java.util.Map;

/**
 * Contains a list of variables that need to be synced with leanplum.
 */
public class LeanplumSyncedVariables {
    /**
     * Each asset is defined with a null default, so no bundled fallback file is named. Its getter
     * returns the InputStream from Var.stream().
     */
    private static Var<String> lpFileMapPinGC = Var.defineAsset("lpFileMapPinGC", null);
    private static Var<String> lpFileMapPinTaxi = Var.defineAsset("lpFileMapPinTaxi", null);
    private static Var<String> lpFileMapPinPremiumGC = Var.defineAsset("lpFileMapPinPremiumGC", null);
    private static Var<String> lpFileMapPinBike = Var.defineAsset("lpFileMapPinBike", null);
    private static Var<String> lpFileMapPinHeli = Var.defineAsset("lpFileMapPinHeli", null);
    private static Var<String> lpFileMapPinFF4W = Var.defineAsset("lpFileMapPinFF4W", null);
    private static Var<String> lpFileMapPinTrike = Var.defineAsset("lpFileMapPinTrike", null);

    private static Var<Boolean> lpUseNewBottomNav = Var
            .define("lpUseNewBottomNav", false);
    private static Var<Boolean> lpShowTaxiTypeSelectorAfterDropOffSelected = Var
            .define("lpShowTaxiTypeSelectorAfterDropOffSelected", false);
    private static Var<Boolean> lpShowServiceCategoryMenuForNewUser = Var
            .define("lpShowServiceCategoryMenuForNewUser", false);

    private static Var<Boolean> lpB2BJPinEnabled = Var.define("lpB2BJPinEnabled", true);

    private static Var<String> lpB2BJMessage = Var.define("lpB2BJMessage", "");

    private static Var<Boolean> lpShowFareRange = Var
            .define("lpShowFareRange", true);
    private static Var<Boolean> lpShowNewInbox = Var.define("lpShowNewInbox",
            false);

    /**
     * The Java names differ from the Leanplum keys here. The radius reads
     * lpRequiredMinimumDistanceForCancel (default 0.0), and the tier-2 threshold reads
     * lpCancelBookingPopupLowerBoundForTier2 (default 4).
     */
    private static Var<Double> lpCancellationRadiusInKm = Var.define("lpRequiredMinimumDistanceForCancel", 0.0);
    private static Var<Integer> lpCancellationThresholdTier2 = Var.define("lpCancelBookingPopupLowerBoundForTier2", 4);

    private static Var<String> lpSurgeNoticeString = Var.define("lpSurgeNoticeString", "");

    private static Var<String> lpSurgeNoticeVBFString = Var.define("lpSurgeNoticeVBFString", "");

    private static Var<String> lpLoginBtnArrangement = Var.define("lpLoginBtnArrangement", "");
    private static Var<String> lpLoginBtnNaming = Var.define("lpLoginBtnNaming", "");
    private static Var<Integer> lpGrabShareSavingsPercentage = Var.define("lpGrabShareSavingsPercentage", 30);
    /**
     * This field is registered under the key lpAutoOptIn, not under its own name.
     */
    private static Var<Boolean> lpBonusAutoOptIn = Var.define("lpAutoOptIn", false);
    private static Var<Boolean> lpPayWithCash = Var.define("lpPayWithCash", false);
    private static Var<Boolean> lpRememberPaymentMethod = Var.define("lpRememberPaymentMethod", false);
    private static Var<Boolean> lpEnableThreatMetrix = Var.define("lpEnableThreatMetrix", false);
    private static Var<Boolean> lpLastTopupMethodSelection = Var.define("lpLastTopupMethodSelection", true);
    private static Var<Boolean> lpIsMissingRewardWarningEnabled = Var.define("lpIsMissingRewardWarningEnabled", true);
    /**
     * Null by default. getLpZendeskUrl treats a null map and an empty map alike.
     */
    private static Var<Map<String, String>> lpZendeskSupport = Var.define("lpZendeskSupport", null);

    /**
     * The call is useful for its side effect: the JVM must initialize the class before running it,
     * which executes every Var.define and Var.defineAsset above.
     */
    public static void forceInitStaticVariables() {
        // No implementation, though this can be used to ensure this class is loaded
    }

    public static InputStream getLpFileMapPinGC() {
        return lpFileMapPinGC.stream();
    }

    public static InputStream getLpFileMapPinTaxi() {
        return lpFileMapPinTaxi.stream();
    }

    public static InputStream getLpFileMapPinPremiumGC() {
        return lpFileMapPinPremiumGC.stream();
    }

    public static InputStream getLpFileMapPinBike() {
        return lpFileMapPinBike.stream();
    }

    public static InputStream getLpFileMapPinHeli() {
        return lpFileMapPinHeli.stream();
    }

    public static InputStream getLpFileMapPinFF4W() {
        return lpFileMapPinFF4W.stream();
    }

    public static InputStream getLpFileMapPinTrike() {
        return lpFileMapPinTrike.stream();
    }

    /**
     * Every Var read through getValue has a non-null declared default, so unboxing the result into
     * a primitive return type always gets a value.
     */
    public static boolean getLpB2BJPinEnabled() {
        return getValue(lpB2BJPinEnabled);
    }

    /**
     * Returns the synced message unless StringUtils.isBlank reports it blank; in that case the
     * caller's defaultString is returned.
     */
    public static String getLpB2BJMessage(String defaultString) {
        String message = lpB2BJMessage.value();
        if (!StringUtils.isBlank(message)) {
            return message;
        }
        return defaultString;
    }

    /**
     * Spells out the same null-to-default fallback that getValue provides.
     */
    public static boolean getLpUseNewBottomNav() {
        return lpUseNewBottomNav.value() != null
                ? (boolean) lpUseNewBottomNav.value()
                : (boolean) lpUseNewBottomNav.defaultValue();
    }

    /**
     * True only when this flag and getLpUseNewBottomNav are both true. For example, the flag set
     * to true while the new bottom nav is off gives false.
     */
    public static boolean getLpShowTaxiTypeSelectorAfterDropOffSelected() {
        return (lpShowTaxiTypeSelectorAfterDropOffSelected.value() != null
                ? (boolean) lpShowTaxiTypeSelectorAfterDropOffSelected
                .value()
                : (boolean) lpShowTaxiTypeSelectorAfterDropOffSelected
                .defaultValue()) && getLpUseNewBottomNav();
    }

    /**
     * Gated on getLpUseNewBottomNav in the same way as the taxi type selector flag.
     */
    public static boolean getLpShowServiceCategoryMenuForNewUser() {
        return (lpShowServiceCategoryMenuForNewUser.value() != null
                ? (boolean) lpShowServiceCategoryMenuForNewUser.value()
                : (boolean) lpShowServiceCategoryMenuForNewUser
                .defaultValue()) && getLpUseNewBottomNav();
    }

    public static boolean getLpShowFareRange() {
        return getValue(lpShowFareRange);
    }

    public static boolean getLpShowNewInbox() {
        return getValue(lpShowNewInbox);
    }

    public static double getLpCancellationRadiusInKm() {
        return getValue(lpCancellationRadiusInKm);
    }

    public static int getLpCancellationThresholdTier2() {
        return getValue(lpCancellationThresholdTier2);
    }

    /**
     * A null current value yields the declared default of 30.
     */
    public static int getLpGrabShareSavingsPercentage() {
        return lpGrabShareSavingsPercentage.value() != null
                ? (int) lpGrabShareSavingsPercentage.value()
                : (int) lpGrabShareSavingsPercentage.defaultValue();
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one returns defaultString.
     */
    public static String getLpSurgeNoticeString(String defaultString) {
        String message = lpSurgeNoticeString.value();
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return defaultString;
    }

    /**
     * Reads lpSurgeNoticeVBFString despite the shorter getter name, with the same null-or-empty
     * fallback.
     */
    public static String getLpSurgeNoticeVBString(String defaultString) {
        String message = lpSurgeNoticeVBFString.value();
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return defaultString;
    }

    /**
     * Maps a null value to an empty string, so callers never receive null. There is no
     * caller-supplied fallback here.
     */
    public static String getLpLoginBtnArrangement() {
        String text = lpLoginBtnArrangement.value();
        return text == null ? "" : text;
    }

    public static String getLpLoginBtnNaming() {
        String text = lpLoginBtnNaming.value();
        return text == null ? "" : text;
    }

    public static boolean getLpLastTopupMethodSelection() {
        return getValue(lpLastTopupMethodSelection);
    }

    public static boolean isRewardWarningEnabled() {
        return getValue(lpIsMissingRewardWarningEnabled);
    }

    public static boolean getLpEnableThreatMetrix() {
        return getValue(lpEnableThreatMetrix);
    }

    public static boolean getLpBonusAutoOptIn() {
        return getValue(lpBonusAutoOptIn);
    }

    public static boolean getLpPayWithCash() {
        return getValue(lpPayWithCash);
    }

    public static boolean getLpRememberPaymentMethod() {
        return getValue(lpRememberPaymentMethod);
    }

    /**
     * Returns null when the map is null or empty, or when it has no entry for contryCode.
     * Otherwise it returns the mapped string.
     */
    public static String getLpZendeskUrl(String contryCode) {
      Map<String, String> urls = lpZendeskSupport.value();
      return urls == null || urls.isEmpty() ? null : urls.get(contryCode);
    }

    /**
     * Passes no explicit fallback, so a null current value resolves to the Var's declared default.
     */
    private static <T> T getValue(Var<T> value)
    {
        return getValue(value, null);
    }

    /**
     * Falls back in two levels: the current value first, then defaultValue if it is non-null, then
     * the Var's declared default. For example, a null value() with a null defaultValue yields
     * value.defaultValue().
     */
    private static <T> T getValue(Var<T> value, T defaultValue)
    {
        return value.value() == null ? defaultValue(value, defaultValue) : value.value();
    }

    private static <T> T defaultValue(Var<T> value, T defaultValue)
    {
        return defaultValue == null ? value.defaultValue() : defaultValue;
    }
}
