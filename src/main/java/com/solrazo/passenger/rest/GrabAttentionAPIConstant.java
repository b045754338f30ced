/*
 * Holds the attention service base URL and the notification channel codes; each code is a distinct
 * single bit: 1, 2 and 268435456.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.BuildConfigHelper;

public class GrabAttentionAPIConstant {

    public static String API_URL_BASE = BuildConfigHelper.grabAttentionApiUrlBase;
    public static final int NOTIFICATION_CHANNEL_GLOBAL = (1 << 28);
    public static final int NOTIFICATION_CHANNEL_PASSENGER = 1;
    public static final int NOTIFICATION_CHANNEL_DRIVER = 2;

}
