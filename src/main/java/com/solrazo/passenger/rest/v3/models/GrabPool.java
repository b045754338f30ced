/*
 * A pooled service, which groups several service IDs, seen through the IService view. It reports
 * itself as a pool with no nearby data or display fare. It derives hailing support and a cached
 * unique ID from its other values.
 */
package com.solrazo.passenger.rest.v3.models;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.utils.GrabServicesUtil;

@AutoValue
public abstract class GrabPool implements IService {

  @Override
  public Nearby nearby() {
    return null;
  }

  /**
   * Hailing counts as supported whenever any HailingOptions object is present, whatever its
   * contents.
   */
  @Override
  public boolean isSupportHailing() {
    return hailingOptions() != null;
  }

  @Override
  public boolean isPool() {
    return true;
  }

  @Override
  public Quote displayFare() {
    return null;
  }

  /**
   * Filled lazily from the service IDs on first call and kept out of serialization; an empty
   * result is recomputed on every call, as it counts as not yet set.
   */
  private transient String uniqueId;
  @Override
  public String uniqueId() {
    if (TextUtils.isEmpty(uniqueId)) {
      uniqueId = GrabServicesUtil.joinServiceIds(this);
    }
    return uniqueId;
  }

  public static TypeAdapter<GrabPool> typeAdapter(Gson gson) {
    return new AutoValue_GrabPool.GsonTypeAdapter(gson);
  }
}
