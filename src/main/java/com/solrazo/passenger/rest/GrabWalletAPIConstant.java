/*
 * Holds base URLs, path fragments, user-type labels and status strings for the wallet API, plus
 * two helpers that build URIs from them. The two base URLs are mutable statics seeded from build
 * configuration. Reassigning API_URL_BASE changes what getAddCardCallbackIssuer returns from then
 * on.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.BuildConfigHelper;

public class GrabWalletAPIConstant {
    public static String API_URL_BASE = BuildConfigHelper.grabWalletApiUrlBase;

    public static String PAYSI_API_URL_BASE = BuildConfigHelper.grabWalletPaysiApiUrlBase;

    /**
     * This path has a trailing slash and no leading one, so the plain concatenation in
     * getAddCardCallbackIssuer needs API_URL_BASE to end with a slash.
     */
    public static final String API_PATH_BASE = "api/passenger/v2/grabpay/";
    public static final String ADD_CARD_ADYEN_CALLBACK_CHECK_PATH = "thirdparty/issuer/adyen/callback/";
    public static final String TOP_UP_CARD_ADYEN_CALLBACK_CHECK_PATH = "thirdparty/issuer/adyen/topup/callback/";
    public static final String TOP_UP_ADYEN_CALLBACK_CHECK_PATH = "credit/topup/brand/callback/adyen/";
    public static final String ALIPAY_URI = "alipays://platformapi/startapp?appId=20000067&url=";
    public static final String USER_TYPE = "GTPaxFunding";
    public static final String USER_TYPE_ALIPAY = "GTPaxAlipay";
    public static final String USER_TYPE_ECASH = "GTPaxECash";

    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_FAILED = "failed";
    public static final String STATUS_UNKNOWN = "unknown";

    public static String getGrabCallbackUri(String urlSchema) {
        // Appends "://" and a fixed host to the caller's value, so urlSchema must be passed
        // without "://".
        return urlSchema + "://alipay";
    }

    public static String getAddCardCallbackIssuer() {
        // API_URL_BASE is read at call time, so the result reflects any later change to it.
        return API_URL_BASE + API_PATH_BASE;
    }
}
