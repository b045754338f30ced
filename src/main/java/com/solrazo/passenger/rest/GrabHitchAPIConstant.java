/*
 * Holds the hitch API base URL, read from build config, along with a version number and a header
 * name.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.BuildConfigHelper;

public class GrabHitchAPIConstant {

    public static final int HITCH_VERSION = 3;

    public static String API_URL_BASE = BuildConfigHelper.passengerApiUrlBase;

    public static final String HEADER_WILDCARD = "x-mts-ssid";
}
