/*
 * String keys for pickup, drop-off and a header name, plus the log version that PlacesAPI sends.
 */
package com.solrazo.passenger.poi;

public class PlacesAPIConstant {

    public static final String PICK_UP = "pickup";
    public static final String DROP_OFF = "dropoff";
    public static final String HEADER_WILDCARD = "x-mts-ssid";

    final static int POI_API_LOG_VERSION = 3;
}
