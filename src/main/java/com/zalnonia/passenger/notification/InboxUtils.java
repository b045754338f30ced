package com.zalnonia.passenger.notification;

import com.solrazo.passenger.utils.Logger;

public class InboxUtils {

  /**
   * For example, "[HITCH]Ride shared" becomes "Ride shared". Other subtitles are returned
   * unchanged.
   */
  public static String stripHitchPrefix(String subtitle) {
    if (subtitle.startsWith("[HITCH]")) {
      return subtitle.substring("[HITCH]".length());
    }
    return subtitle;
  }

  /**
   * Compare version strings
   * @param v1 String representing a version
   * @param v2 String representing a version
   * @return 0 if both version strings are the same, 1 if v1 is greater v2 and -1 otherwise
   */
  public static int compareVersions(String v1, String v2) {
    try {
      String[] v1parts = v1.split("\\.");
      String[] v2parts = v2.split("\\.");
      // Parts are compared as numbers, so "5.10" ranks above "5.9".
      for (int i = 0; i < v1parts.length && i < v2parts.length; i++) {
        int v1Num = Integer.parseInt(v1parts[i]);
        int v2Num = Integer.parseInt(v2parts[i]);
        if (v1Num < v2Num) {
          return -1;
        } else if (v1Num > v2Num) {
          return 1;
        }
      }
      // if the code reach here; it will wither means parts are equals, or the 
      // length of both parts are unequal
      if (v1parts.length == v2parts.length) {
        return 0;
      } else {
        // When the shared parts are equal, the longer string wins, so "5.1.0" ranks above "5.1".
        return v1parts.length >= v2parts.length ? 1 : -1;
      }
    } catch (Exception e) {
      // A null or non-numeric part such as "1-beta" is logged and the result is -1.
      Logger.logException(e);
    }
    return -1;
  }
}
