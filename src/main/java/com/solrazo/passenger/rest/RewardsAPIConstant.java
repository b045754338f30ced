/*
 * Holds the rewards API base URL, read from build config, and a header name.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.BuildConfigHelper;

public class RewardsAPIConstant {
    public static String API_URL_BASE = BuildConfigHelper.passengerApiUrlBase;

    public static final String HEADER_WILDCARD = "x-mts-ssid";
}
