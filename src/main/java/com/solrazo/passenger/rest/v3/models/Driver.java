/*
 * Immutable driver profile with name, image URL, phone number, country code and rating, passable
 * as a Parcelable and convertible to JSON.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Driver implements Parcelable {

  public abstract String name();
  public abstract String imageURL();
  public abstract String phoneNumber();
  public abstract String countryCode();
  public abstract float rating();

  /**
   * JSON keys follow the accessor names, since none of them carries a SerializedName.
   */
  public static TypeAdapter<Driver> typeAdapter(Gson gson) {
    return new $AutoValue_Driver.GsonTypeAdapter(gson);
  }
}
