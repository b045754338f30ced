/*
 * Immutable latitude and longitude pair that is Parcelable and readable from JSON through its
 * generated adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Coordinates implements Parcelable {

  public abstract double latitude();
  public abstract double longitude();

  /**
   * Arguments bind by position, latitude first; swapping them gives a valid but different point.
   */
  public static Coordinates create(Double latitude, Double longitude) {
    return new AutoValue_Coordinates(latitude, longitude);
  }

  public static TypeAdapter<Coordinates> typeAdapter(Gson gson) {
    return new $AutoValue_Coordinates.GsonTypeAdapter(gson);
  }

}
