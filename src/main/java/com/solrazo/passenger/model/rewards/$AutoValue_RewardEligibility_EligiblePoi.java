/*
 * Holds one eligible POI as an immutable value: a required id, address and coordinate, plus an
 * optional distance. It provides value equality and hashing, and marks the coordinate and distance
 * accessors with alternate JSON names.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.poi.model.SolraZoPOI;

abstract class $AutoValue_RewardEligibility_EligiblePoi extends RewardEligibility.EligiblePoi {

  private final String id;
  private final RewardEligibility.Address address;
  private final SolraZoPOI.LatLong latLng;
  private final Double distanceBetween;

  /**
   * id, address and latLng are checked in that order, so the first null among them throws a
   * NullPointerException naming it. distanceBetween may be null.
   */
  $AutoValue_RewardEligibility_EligiblePoi(
      String id,
      RewardEligibility.Address address,
      SolraZoPOI.LatLong latLng,
      Double distanceBetween) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    this.distanceBetween = distanceBetween;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public RewardEligibility.Address address() {
    return address;
  }

  /**
   * Carries the JSON name "coordinate" for this property, which differs from the accessor name.
   */
  @SerializedName(value = "coordinate")
  @Override
  public SolraZoPOI.LatLong latLng() {
    return latLng;
  }

  /**
   * Carries the JSON name "distance_between" for this property.
   */
  @SerializedName("distance_between")
  @Override
  public Double distanceBetween() {
    return distanceBetween;
  }

  @Override
  public String toString() {
    return "EligiblePoi{"
        + "id=" + id + ", "
        + "address=" + address + ", "
        + "latLng=" + latLng + ", "
        + "distanceBetween=" + distanceBetween
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardEligibility.EligiblePoi) {
      RewardEligibility.EligiblePoi that = (RewardEligibility.EligiblePoi) o;
      // distanceBetween is compared with Double.equals, which compares bit patterns. As a result
      // 0.0 and -0.0 are not equal, while two NaN values are equal. A null distance equals only
      // another null distance.
      return (this.id.equals(that.id()))
           && (this.address.equals(that.address()))
           && (this.latLng.equals(that.latLng()))
           && ((this.distanceBetween == null) ? (that.distanceBetween() == null) : this.distanceBetween.equals(that.distanceBetween()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    h$ ^= latLng.hashCode();
    h$ *= 1000003;
    // A null distance adds 0 in its slot, and the other three fields are hashed directly because
    // the constructor makes them non-null.
    h$ ^= (distanceBetween == null) ? 0 : distanceBetween.hashCode();
    return h$;
  }

}
