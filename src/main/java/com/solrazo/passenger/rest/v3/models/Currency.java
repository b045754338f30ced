/*
 * Immutable currency description holding a symbol, an exponent and a code, passable as a
 * Parcelable and convertible to JSON through its generated adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Currency implements Parcelable {

  public abstract String symbol();

  public abstract int exponent();

  public abstract String code();

  /**
   * Gson uses this adapter wherever a Currency field appears, as in Quote.
   */
  public static TypeAdapter<Currency> typeAdapter(Gson gson) {
    return new $AutoValue_Currency.GsonTypeAdapter(gson);
  }
}
