/*
 * Common view shared by GrabService and GrabPool, so callers can list single and pooled services
 * together. Both implementations answer isPool and isSupportHailing from their own data and return
 * null for nearby and displayFare.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;

import java.util.List;

public interface IService {
  String uniqueId();
  String name();
  Display display();
  Quote displayFare();
  /**
   * GrabService replaces this key with "advance" on its own accessor.
   */
  @SerializedName(value = "AdvanceMeta")
  AdvanceMeta advanceMeta();
  @SerializedName(value = "serviceIDs")
  List<Integer> serviceIds();
  Nearby nearby();
  DropOff dropoff();
  List<String> paymentMethods();
  boolean isPool();
  boolean isSupportHailing();
  HailingOptions hailingOptions();
}
