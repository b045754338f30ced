/*
 * Pairs a PoiData with a PointOfInterest.State as an immutable value. poiData() is package-private
 * while state() is public, and toString shows both.
 */
package com.solrazo.passenger.model;

abstract class $$AutoValue_PointOfInterest extends PointOfInterest {

  private final PoiData poiData;
  private final PointOfInterest.State state;

  $$AutoValue_PointOfInterest(
      PoiData poiData,
      PointOfInterest.State state) {
    // Each null is rejected with a NullPointerException naming the field, so neither accessor ever
    // returns null.
    if (poiData == null) {
      throw new NullPointerException("Null poiData");
    }
    this.poiData = poiData;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  @Override
  PoiData poiData() {
    return poiData;
  }

  @Override
  public PointOfInterest.State state() {
    return state;
  }

  @Override
  public String toString() {
    return "PointOfInterest{"
        + "poiData=" + poiData + ", "
        + "state=" + state
        + "}";
  }

  @Override
  public int hashCode() {
    // PointOfInterest hashes the fields its equals compares, so equal points hash alike.
    return super.hashCode();
  }

}
