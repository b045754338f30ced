/*
 * Fixed build values: application id, build type and flavor, debug and beta switches, version code
 * and name, service base URLs and a chat hostname, client ids and a certificate pin value. Each
 * field is a constant expression, so code that reads them takes the value when it is compiled and
 * must be rebuilt after a change.
 */
package com.zalnonia.passenger;

public final class BuildConfigHelper {
  public static final String APPLICATION_ID = "com.zalnonia.passenger";

  public static final String BUILD_NUMBER = "";

  public static final String BUILD_TYPE = "release";

  public static final String CA_CERT = "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=";

  public static final boolean CERT_PIN_ON_DEFAULT = true;

  /**
   * DEBUG is false and BUILD_TYPE is release, so the two agree.
   */
  public static final boolean DEBUG = false;

  public static final String FACEBOOK_API_KEY = "YOUR_FACEBOOK_APP_ID";

  public static final String FLAVOR = "zalnonia";

  public static final String GOOGLE_SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID";

  public static final String GRABATTENTION_API_URL_BASE = "https://attention.api.example/";

  public static final String GRABCHAT_HOSTNAME = "chat.api.example";

  public static final String GRABFOOD_API_URL_BASE = "https://food.api.example/";

  public static final String GRABMONEY_API_URL_BASE = "https://money.api.example/";

  /**
   * Same base URL as PASSENGER_API_URL_BASE below.
   */
  public static final String GRABWALLET_API_URL_BASE = "https://passenger.api.example/";

  public static final String GRABWALLET_PAYSI_API_URL_BASE = "https://pay.api.example/";

  public static final boolean IS_BETA = false;

  public static final String PASSENGER_API_URL_BASE = "https://passenger.api.example/";

  public static final int VERSION_CODE = 553;

  public static final String VERSION_NAME = "4.29.0";

  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
