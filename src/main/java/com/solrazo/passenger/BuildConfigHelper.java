/*
 * Exposes build settings as static fields, each fixed once when this class is initialised, through
 * readField. A missing class or field yields null for strings. DEBUG falls back to false and
 * versionCode to Integer.MIN_VALUE.
 */
package com.solrazo.passenger;

import java.lang.reflect.Field;

/**
 * Values are read by reflection from com.zalnonia.passenger.BuildConfigHelper, so this class
 * compiles without that class present.
 */
public final class BuildConfigHelper {

    //
    // Shared build config attributes
    //

    public final static boolean DEBUG = readDebugFlag();

    /**
     * True only when the field exists and holds Boolean true; a missing or non-Boolean value gives
     * false.
     */
    private static boolean readDebugFlag() {
        Object buildConfigDebugValue = readField("DEBUG");
        return ((null != buildConfigDebugValue) && (buildConfigDebugValue instanceof Boolean)) ?
                ((Boolean) buildConfigDebugValue).booleanValue() : false;
    }

    public final static String applicationId = (String) readField("APPLICATION_ID");

    public final static int versionCode = readVersionCode();

    /**
     * Integer.MIN_VALUE marks an absent or non-Integer value, so callers can tell it apart from
     * any real version code.
     */
    private static int readVersionCode() {
        Object buildConfigVersionCodeValue = readField("VERSION_CODE");
        return ((null != buildConfigVersionCodeValue) && (buildConfigVersionCodeValue instanceof Integer)) ?
                ((Integer) buildConfigVersionCodeValue).intValue() : Integer.MIN_VALUE;
    }

    public final static String versionName = (String) readField("VERSION_NAME");

    public final static String buildNumber = (String) readField("BUILD_NUMBER");

    public final static boolean isBeta = (Boolean) readField("IS_BETA");

    /**
     * Facebook api key
     */
    public final static String facebookApiKey = (String) readField("FACEBOOK_API_KEY");

    /**
     * Passenger API url base
     */
    public final static String passengerApiUrlBase = (String) readField("PASSENGER_API_URL_BASE");

    /**
     * Attention API url base
     */
    public final static String grabAttentionApiUrlBase = (String) readField("GRABATTENTION_API_URL_BASE");

    /**
     * WeChat app ID
     */
    public final static String WECHAT_APP_ID = (String) readField("WECHAT_APP_ID");

    /**
     * Wallet API url base
     */
    public final static String grabWalletApiUrlBase = (String) readField("GRABWALLET_API_URL_BASE");

    /**
     * Wallet Paysi API url base
     */
    public final static String grabWalletPaysiApiUrlBase = (String) readField("GRABWALLET_PAYSI_API_URL_BASE");

    /**
     * Food API url base
     */
    public final static String grabFoodApiUrlBase = (String) readField("GRABFOOD_API_URL_BASE");

    /**
     * Hostname used for chat / inbox
     */
    public final static String GRAB_CHAT_HOST_NAME = (String) readField("GRABCHAT_HOSTNAME");

    private static final String TAG = BuildConfigHelper.class.getSimpleName();

    /**
     * CA Certificate for Cert Pinning
     */
    public final static String caCert = (String) readField("CA_CERT");

    public final static boolean CERT_PIN_ON_DEFAULT = (Boolean) readField("CERT_PIN_ON_DEFAULT");

    /**
     * Any failure returns null. That covers a missing class, a missing field, an access error, or
     * an instance field, since get(null) needs a static one. setAccessible lets private fields be
     * read too.
     */
    private static Object readField(String fieldName) {
        Object result = null;
        try {
            final Class<?> clazz = Class.forName("com.zalnonia.passenger.BuildConfigHelper");
            final Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(null);
        } catch (Exception e) {
        }
        return result;
    }
}
