/*
 * Holds the two string values of a partner referral and gives it value semantics: toString, equals
 * and hashCode are all derived from sourceId and campaignName, and either of them may be null.
 */
package com.solrazo.passenger.rest.v3.models.requests;

abstract class $AutoValue_RideRequest_PartnerReferral extends RideRequest.PartnerReferral {

  private final String sourceId;

  private final String campaignName;

  $AutoValue_RideRequest_PartnerReferral(
      String sourceId,
      String campaignName) {
    this.sourceId = sourceId;
    this.campaignName = campaignName;
  }

  @Override
  String sourceId() {
    return sourceId;
  }

  @Override
  String campaignName() {
    return campaignName;
  }

  @Override
  public String toString() {
    return "PartnerReferral{"
        + "sourceId=" + sourceId
        + ", campaignName=" + campaignName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any RideRequest.PartnerReferral, not only this class, so
    // instances of different subclasses with equal fields are equal; a null field matches only a
    // null field.
    if (o instanceof RideRequest.PartnerReferral) {
      RideRequest.PartnerReferral that = (RideRequest.PartnerReferral) o;
      return ((this.sourceId == null) ? (that.sourceId() == null) : this.sourceId.equals(that.sourceId()))
           && ((this.campaignName == null) ? (that.campaignName() == null) : this.campaignName.equals(that.campaignName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in after multiplying by 1000003, with null adding 0, so objects
    // equal under equals get the same hash; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (sourceId == null) ? 0 : this.sourceId.hashCode();
    h *= 1000003;
    h ^= (campaignName == null) ? 0 : this.campaignName.hashCode();
    return h;
  }

}
