package com.solrazo.passenger.utils;

import android.os.Build;

/**
 * Which platform features this device's Android version has.
 */
public class BuildCheckUtils {

    /** Configuration.getLocales / setLocale (API 24). */
    public static boolean supportsLocaleList() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Context.createConfigurationContext (API 17). */
    public static boolean supportsConfigurationContext() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /** Locale.Builder (API 21). */
    public static boolean supportsLocaleBuilder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
