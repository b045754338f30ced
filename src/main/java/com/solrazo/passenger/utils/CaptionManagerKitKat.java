/*
 * Reports whether the system caption setting is on, and returns false when the captioning service
 * is unavailable; CaptioningManager exists only from API level 19.
 */
package com.solrazo.passenger.utils;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

public class CaptionManagerKitKat {
  public static boolean isCaptionsEnabled(Context context) {
    boolean isCaptionsEnabled = false;

    CaptioningManager captioningManager = (CaptioningManager)context
        .getSystemService(Context.CAPTIONING_SERVICE);

    if (captioningManager != null && captioningManager.isEnabled()) {
      isCaptionsEnabled = true;
    }

    return isCaptionsEnabled;
  }
}
