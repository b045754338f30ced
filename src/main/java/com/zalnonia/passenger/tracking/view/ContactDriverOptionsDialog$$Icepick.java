/*
 * Saves the dialog's mCustomMsg into a Bundle and reads it back, through a helper built with the
 * class-name prefix and the shared bundler map.
 */
package com.zalnonia.passenger.tracking.view;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Automaitcally Generated. Do not modify.
 * @see ContactDriverOptionsDialog
 */
@SuppressWarnings("unchecked")
public class ContactDriverOptionsDialog$$Icepick<T extends ContactDriverOptionsDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper(
      "com.zalnonia.passenger.tracking.view.ContactDriverOptionsDialog$$Icepick.",
      BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the field and the parent restore chain are left as
    // they are.
    if (state == null) return;

    target.mCustomMsg = H.getString(state, "mCustomMsg");

    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);

    H.putString(state, "mCustomMsg", target.mCustomMsg);
  }
}
