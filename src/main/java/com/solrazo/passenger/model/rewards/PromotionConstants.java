/*
 * Two sets of upper-case string constants, one for promotion type and one for promotion status.
 * Each set is bound to a source-retained @StringDef so lint can restrict annotated strings to its
 * own three values.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PromotionConstants {

    @StringDef({LEGACY_PROMOTION, PROMOTION, HITCH_PROMOTION })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromotionType{}

    public static final String LEGACY_PROMOTION = "LEGACY_PROMOTION";
    public static final String PROMOTION = "PROMOTION";
    public static final String HITCH_PROMOTION = "HITCH_PROMOTION";

    @StringDef({ACTIVE, EXPIRED, UNAVAILABLE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromotionStatus{}

    public static final String ACTIVE = "ACTIVE";
    public static final String EXPIRED = "EXPIRED";
    public static final String UNAVAILABLE = "UNAVAILABLE";
}
