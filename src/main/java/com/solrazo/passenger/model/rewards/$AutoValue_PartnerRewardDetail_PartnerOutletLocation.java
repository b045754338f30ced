/*
 * Wraps one required eligible point of interest. A null poi makes the constructor throw
 * NullPointerException, and equals and hashCode defer to that poi.
 */
package com.solrazo.passenger.model.rewards;

abstract class $AutoValue_PartnerRewardDetail_PartnerOutletLocation
    extends PartnerRewardDetail.PartnerOutletLocation {

  private final RewardEligibility.EligiblePoi poi;

  $AutoValue_PartnerRewardDetail_PartnerOutletLocation(
      RewardEligibility.EligiblePoi poi) {
    if (poi == null) {
      throw new NullPointerException("Null poi");
    }
    this.poi = poi;
  }

  @Override
  public RewardEligibility.EligiblePoi poi() {
    return poi;
  }

  @Override
  public String toString() {
    return "PartnerOutletLocation{"
        + "poi=" + poi
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerRewardDetail.PartnerOutletLocation) {
      PartnerRewardDetail.PartnerOutletLocation that = (PartnerRewardDetail.PartnerOutletLocation) o;
      return (this.poi.equals(that.poi()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field, the hash is 1000003 XOR the poi's hash, so it changes whenever the
    // poi's hash does.
    int h = 1;
    h *= 1000003;
    h ^= this.poi.hashCode();
    return h;
  }

}
