/*
 * Holds a latitude and longitude pair as a value object; no range check is done, so any double,
 * including NaN, is accepted.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Coordinates extends Coordinates {

  private final double latitude;

  private final double longitude;

  /*package*/ $$AutoValue_Coordinates(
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
    return "Coordinates{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Coordinates) {
      Coordinates that = (Coordinates) o;
      // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
      // consistent with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit pattern into 32 bits as Double.hashCode does; for 0.0 the bits are all
    // zero, so h is left unchanged.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    return h;
  }

}
