/*
 * Shared passenger API constants: the session header name, a timestamp formatter, login provider
 * labels and the app source type. The base URL is a mutable static seeded from build
 * configuration.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.BuildConfigHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PassengerAPIConstant {
    /**
     * The same header name that the interceptor adds for the session id.
     */
    public static final String HEADER_WILDCARD = "x-mts-ssid";

    /**
     * Locale.US keeps the digits ASCII on any device. The pattern has no zone, so the default time
     * zone applies.
     */
    public static final SimpleDateFormat API_TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final String FACEBOOK = "FACEBOOK";
    public static final String GOOGLE = "GOOGLEV3";

    public static final String APP_SOURCE_TYPE = "android2";
    public static String API_URL_BASE = BuildConfigHelper.passengerApiUrlBase;
}
