/*
 * Immutable value holding an alias and a bidding flag, readable from JSON and passable as a
 * Parcelable.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Candidate implements Parcelable {

  public abstract String alias();

  public abstract boolean isBidding();

  /**
   * The JSON adapter comes from $AutoValue_Candidate, the generated parent, rather than from
   * AutoValue_Candidate.
   */
  public static TypeAdapter<Candidate> typeAdapter(Gson gson) {
    return new $AutoValue_Candidate.GsonTypeAdapter(gson);
  }

}
