/*
 * Keeps an outlet's latitude and longitude as primitive doubles fixed at construction, compared
 * and hashed by their bit patterns.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the Coordinate values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation_Coordinate extends OutletLocation.Coordinate {

  private final double latitude;
  private final double longitude;

  $$AutoValue_OutletLocation_Coordinate(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Coordinate{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutletLocation.Coordinate) {
      OutletLocation.Coordinate that = (OutletLocation.Coordinate) o;
      // Compares bit patterns rather than using ==, so NaN equals NaN while 0.0 and -0.0 are not
      // equal, keeping equals consistent with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit pattern into an int by XORing its high and low halves, the same value
    // Double.hashCode gives.
    h ^= (int) ((Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude));
    return h;
  }

}
