/*
 * Returns the first parsed cookie's Domain attribute, or null when it has none.
 */
package com.solrazo.passenger.utils;

import java.net.HttpCookie;

public class CookieUtils {
  public static String getCookieDomain(String cookie) {
    return HttpCookie.parse(cookie).get(0).getDomain();
  }
}
