/*
 * Holds the food service base URL, read whenever the adapter is built, and a header name constant.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.BuildConfigHelper;

public class GrabFoodAPIConstant {
    public static final String HEADER_WILDCARD = "x-mts-ssid";

    public static String API_URL_BASE = BuildConfigHelper.grabFoodApiUrlBase;
}
