/*
 * Typed reads from a possibly null Bundle, with fallbacks.
 */
package com.zalnonia.passenger.utils;

import android.os.Bundle;

public final class BundleUtils {
    /**
     * Null bundle or absent key gives fallback; a key mapped to null gives null.
     */
    public static <T> T getOrDefault(String key, Bundle bundle, T fallback) {
        if (bundle != null && bundle.containsKey(key)) {
            //noinspection unchecked
            return (T) bundle.get(key);
        }

        return fallback;
    }

    public static <T> T get(String key, Bundle bundle) {
        return getOrDefault(key, bundle, null);
    }

    public static <T> T getWithFallback(String key, Bundle bundle, Bundle fallback) {
        // The fallback bundle is checked first; only if it lacks the key is bundle used, then
        // null.
        return getOrDefault(key, fallback, getOrDefault(key, bundle, (T) null));
    }
}
