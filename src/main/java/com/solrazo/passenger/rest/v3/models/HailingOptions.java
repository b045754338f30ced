/*
 * Immutable hailing settings for a service: a driver indicator string and a list of pairing mode
 * strings, passable as a Parcelable and convertible to JSON.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class HailingOptions implements Parcelable {

  /**
   * String constants for the known mode values; nothing in this class checks the stored strings
   * against them.
   */
  public static final String NONE = "NONE";
  public static final String GOOGLE_NEARBY = "GOOGLE_NEARBY";
  public static final String PIN_MATCHING = "PIN_MATCHING";
  public static final String ARMBAND = "ARMBAND";

  /**
   * Each IService reports hailing support when this object is present, whatever driverIndicator
   * and pairingModes contain.
   */
  public abstract String driverIndicator();
  public abstract List<String> pairingModes();

  public static TypeAdapter<HailingOptions> typeAdapter(Gson gson) {
    return new $AutoValue_HailingOptions.GsonTypeAdapter(gson);
  }

}
