/*
 * Pairs an optional POI identifier with a required list of eligible POIs as an immutable value,
 * with equality and hashing over both fields.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

abstract class $AutoValue_RewardEligibility extends RewardEligibility {

  private final String poiUUID;
  private final List<EligiblePoi> pois;

  /**
   * poiUUID may be null, but a null pois list throws a NullPointerException. An empty list is
   * accepted.
   */
  $AutoValue_RewardEligibility(
      String poiUUID,
      List<EligiblePoi> pois) {
    this.poiUUID = poiUUID;
    if (pois == null) {
      throw new NullPointerException("Null pois");
    }
    // The list reference is stored as given, so later changes by the caller to that list show
    // through pois().
    this.pois = pois;
  }

  @Override
  public String poiUUID() {
    return poiUUID;
  }

  @Override
  public List<EligiblePoi> pois() {
    return pois;
  }

  @Override
  public String toString() {
    return "RewardEligibility{"
        + "poiUUID=" + poiUUID + ", "
        + "pois=" + pois
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardEligibility) {
      RewardEligibility that = (RewardEligibility) o;
      // Lists compare element by element in order, so the same POIs in a different order are not
      // equal.
      return ((this.poiUUID == null) ? (that.poiUUID() == null) : this.poiUUID.equals(that.poiUUID()))
           && (this.pois.equals(that.pois()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (poiUUID == null) ? 0 : poiUUID.hashCode();
    h$ *= 1000003;
    h$ ^= pois.hashCode();
    return h$;
  }

}
