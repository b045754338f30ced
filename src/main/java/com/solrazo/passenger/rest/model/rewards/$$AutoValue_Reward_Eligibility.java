/*
 * Immutable reward eligibility record holding an optional POI identifier string and an optional
 * list of SolraZoPOI, with value equality and a chained Builder whose build() makes
 * AutoValue_Reward_Eligibility.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.util.List;

abstract class $$AutoValue_Reward_Eligibility extends Reward.Eligibility {

  private final String poiUuid;
  private final List<SolraZoPOI> poi;

  $$AutoValue_Reward_Eligibility(
      String poiUuid,
      List<SolraZoPOI> poi) {
    this.poiUuid = poiUuid;
    // Keeps the list reference it was given, so later changes to that list through another
    // reference show up here and alter equals and hashCode.
    this.poi = poi;
  }

  @Override
  public String poiUuid() {
    return poiUuid;
  }

  @Override
  public List<SolraZoPOI> poi() {
    return poi;
  }

  @Override
  public String toString() {
    return "Eligibility{"
        + "poiUuid=" + poiUuid + ", "
        + "poi=" + poi
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Reward.Eligibility) {
      Reward.Eligibility that = (Reward.Eligibility) o;
      // List equality goes element by element in order, so the same POIs in a different order are
      // not equal.
      return ((this.poiUuid == null) ? (that.poiUuid() == null) : this.poiUuid.equals(that.poiUuid()))
           && ((this.poi == null) ? (that.poi() == null) : this.poi.equals(that.poi()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (poiUuid == null) ? 0 : this.poiUuid.hashCode();
    h$ *= 1000003;
    h$ ^= (poi == null) ? 0 : this.poi.hashCode();
    return h$;
  }

  static final class Builder extends Reward.Eligibility.Builder {
    private String poiUuid;
    private List<SolraZoPOI> poi;

    Builder() {
    }

    Builder(Reward.Eligibility source) {
      this.poiUuid = source.poiUuid();
      this.poi = source.poi();
    }

    @Override
    public Reward.Eligibility.Builder setPoiUuid(String poiUuid) {
      this.poiUuid = poiUuid;
      return this;
    }

    @Override
    public Reward.Eligibility.Builder setPoi(List<SolraZoPOI> poi) {
      this.poi = poi;
      return this;
    }

    @Override
    public Reward.Eligibility build() {
      // Both fields may be null, and nothing is checked before construction.
      return new AutoValue_Reward_Eligibility(
          this.poiUuid,
          this.poi);
    }
  }

}
