/*
 * Keeps an outlet's features text, recommendation, thumbnail images, opening hours and point of
 * interest in final fields set once by the constructor, and equals, hashCode and toString all work
 * over those five values in the same order, so outlets with equal values behave as the same key in
 * a map or set.
 */
package com.solrazo.passenger.model.rewards;

import java.util.List;

/**
 * Holds the OutletLocation values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation extends OutletLocation {

  private final String features;
  private final String recommendation;
  /**
   * Stored as the list reference passed in, so later changes to that list show through
   * thumbnails(), equals and hashCode.
   */
  private final List<RewardImage> thumbnails;
  private final OutletLocation.OpeningHours openingHours;
  private final OutletLocation.POI poi;

  $$AutoValue_OutletLocation(
      String features,
      String recommendation,
      List<RewardImage> thumbnails,
      OutletLocation.OpeningHours openingHours,
      OutletLocation.POI poi) {
    this.features = features;
    this.recommendation = recommendation;
    this.thumbnails = thumbnails;
    this.openingHours = openingHours;
    this.poi = poi;
  }

  @Override
  public String features() {
    return features;
  }

  @Override
  public String recommendation() {
    return recommendation;
  }

  @Override
  public List<RewardImage> thumbnails() {
    return thumbnails;
  }

  @Override
  public OutletLocation.OpeningHours openingHours() {
    return openingHours;
  }

  @Override
  public OutletLocation.POI poi() {
    return poi;
  }

  @Override
  public String toString() {
    return "OutletLocation{"
        + "features=" + features + ", "
        + "recommendation=" + recommendation + ", "
        + "thumbnails=" + thumbnails + ", "
        + "openingHours=" + openingHours + ", "
        + "poi=" + poi
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any OutletLocation with the same five
    // values is equal whatever its class; each null field matches only a null value, and the first
    // mismatch ends the check.
    if (o instanceof OutletLocation) {
      OutletLocation that = (OutletLocation) o;
      return ((this.features == null) ? (that.features() == null) : this.features.equals(that.features()))
           && ((this.recommendation == null) ? (that.recommendation() == null) : this.recommendation.equals(that.recommendation()))
           && ((this.thumbnails == null) ? (that.thumbnails() == null) : this.thumbnails.equals(that.thumbnails()))
           && ((this.openingHours == null) ? (that.openingHours() == null) : this.openingHours.equals(that.openingHours()))
           && ((this.poi == null) ? (that.poi() == null) : this.poi.equals(that.poi()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, or 0 for null; int overflow wraps, so the result may be negative.
    int h = 1;
    h *= 1000003;
    h ^= (features == null) ? 0 : this.features.hashCode();
    h *= 1000003;
    h ^= (recommendation == null) ? 0 : this.recommendation.hashCode();
    h *= 1000003;
    h ^= (thumbnails == null) ? 0 : this.thumbnails.hashCode();
    h *= 1000003;
    h ^= (openingHours == null) ? 0 : this.openingHours.hashCode();
    h *= 1000003;
    h ^= (poi == null) ? 0 : this.poi.hashCode();
    return h;
  }

}
