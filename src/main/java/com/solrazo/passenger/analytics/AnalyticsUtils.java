package com.solrazo.passenger.analytics;

/**
 * Label helpers shared by the analytics classes.
 */
public class AnalyticsUtils {

    /**
     * Builds a label the same way as the event labels: the values are form-encoded under the
     * positional keys "a", "b", "c"..., so ("x y", "1") gives "a=x+y&b=1".
     */
    public static String buildLabel(String... args) {
        return AnalyticsManager.getEncodedLabel(args);
    }
}
