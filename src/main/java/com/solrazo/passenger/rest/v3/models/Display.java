/*
 * Immutable display settings for a service, covering a warning, icon and info URLs, a pin type,
 * promo and notes switches, and a priority, read from JSON only.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Display {

  public abstract String warningMessage();
  public abstract String iconURL();
  public abstract String infoURL();
  public abstract PinType pinType();
  public abstract boolean enablePromo();
  public abstract boolean enableNotes();
  public abstract int priority();

  /**
   * The adapter comes from AutoValue_Display itself, not a $-prefixed parent, since this class is
   * not Parcelable.
   */
  public static TypeAdapter<Display> typeAdapter(Gson gson) {
    return new AutoValue_Display.GsonTypeAdapter(gson);
  }

}
