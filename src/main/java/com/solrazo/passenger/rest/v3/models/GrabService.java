/*
 * A single service seen through the IService view, with JSON key names mapped where they differ
 * from the accessors. Its unique ID and service ID list both derive from the numeric id, and it
 * reports itself as not a pool, with no nearby data or display fare.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;

import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class GrabService implements IService {

  /**
   * Read from the JSON key "ID" in upper case.
   */
  @SerializedName(value = "ID")
  public abstract int id();

  @Override
  @SerializedName(value = "advance")
  public abstract AdvanceMeta advanceMeta();

  @Override
  public abstract DropOff dropoff();

  @Override
  public abstract List<String> paymentMethods();

  /**
   * The decimal form of id, e.g. 42 gives "42", recomputed on each call.
   */
  @Override
  public String uniqueId() {
    return String.valueOf(id());
  }

  /**
   * Caches the one-element list from serviceIds; Arrays.asList makes it fixed-size, so callers
   * cannot add or remove entries.
   */
  private List<Integer> ids;
  @Override
  public List<Integer> serviceIds() {
    if (ids == null) {
      ids = Arrays.asList(id());
    }
    return ids;
  }

  @Override
  public boolean isPool() {
    return false;
  }

  @Override
  public boolean isSupportHailing() {
    // True whenever hailingOptions is non-null, the same rule GrabPool uses.
    return hailingOptions() != null;
  }

  @Override
  public Nearby nearby() {
    return null;
  }

  @Override
  public Quote displayFare() {
    return null;
  }

  public static TypeAdapter<GrabService> typeAdapter(Gson gson) {
    return new AutoValue_GrabService.GsonTypeAdapter(gson);
  }
}
