/*
 * Immutable coordinate pair held as primitive doubles, so neither value can be null and no Builder
 * is offered.
 */
package com.solrazo.passenger.poi.model;

abstract class $$AutoValue_SolraZoPOI_LatLong extends SolraZoPOI.LatLong {

  private final double latitude;
  private final double longitude;

  $$AutoValue_SolraZoPOI_LatLong(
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
    return "LatLong{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SolraZoPOI.LatLong) {
      SolraZoPOI.LatLong that = (SolraZoPOI.LatLong) o;
      // Comparing doubleToLongBits follows Double.equals: NaN equals NaN, while 0.0 and -0.0
      // differ.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XORs the high and low 32 bits of the bit pattern, the same fold Double.hashCode uses; the
    // compound ^= narrows the long to int.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    return h;
  }

}
