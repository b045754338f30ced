/*
 * Shared constants for the rewards screens: a request code, format and status strings, reward tier
 * and discount kind names, points labels, intent extra keys, display lengths and two default view
 * indices. Every member is a static final compile-time value, so callers use them directly and
 * never create an instance.
 */
package com.solrazo.passenger.model.rewards;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RewardsConstants {

    public static final int REQUEST_CODE_OPT_IN = -22;
    public static final String FORMAT_WEB = "web";
    public static final String FORMAT_APP = "app";
    public static final String REWARDS_INFO_URL = "http://www.rewards.example/info";
    public static final String DATE_FORMAT_REWARD_DETAILS = "dd MMM yyyy";
    public static final int NOT_APPLICABLE_VALUE = -221;

    public static final String EXTRA_CURRENT_BOOKING = "EXTRA_CURRENT_BOOKING";
    public static final int LENGTH_REGULAR = 5;
    public static final int LENGTH_PERSISTANT = 5000;

    /**
     * Marker annotation with source retention and no members, so it does not reach the bytecode
     * and adds no runtime check on which discount strings are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DiscountType {
    }

    public static final String VOUCHER = "voucher";
    public static final String DISCOUNT = "discount";
    public static final String DEAL = "deal";
    public static final String GENERAL = "general";
    public static final String ACTIVE = "ACTIVE";
    public static final String EXPIRED = "EXPIRED";
    public static final String UNAVAILABLE = "UNAVAILABLE";

    public static final String EARNED_POINTS = "Earned_Points";
    public static final String SPENT_POINTS = "Spent_Points";
    public static final String POINTS = "POINTS";

    /**
     * PLATINUM_PRIORITY_ALLOCATION and PLATINUM hold the same string, so a comparison against
     * either one matches the same input.
     */
    public static final String PLATINUM_PRIORITY_ALLOCATION = "platinum";
    public static final String CITY = "Call";
    public static final String VIP_PRIORITY_ALLOCATION = "VIP";
    public static final String PLATINUM = "platinum";
    public static final String MEMBER = "member";
    public static final String SILVER = "silver";
    public static final String GOLD = "gold";
    /**
     * Like DiscountType, this is a source-only marker that lists no allowed values, so on its own
     * it cannot restrict which tier strings are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface REWARD_TIER {
    }

    public static final int DEFAULT_MY_REWARDS = 0;
    public static final int DEFAULT_ALL_REWARDS = 1;

    public static final String EXTRA_RIDE_IN_TRANSIT = "EXTRA_RIDE_IN_TRANSIT";
}
