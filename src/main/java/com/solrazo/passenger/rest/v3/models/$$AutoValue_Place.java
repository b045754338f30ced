/*
 * Combines optional place details with optional coordinates; neither is checked for null, and
 * equality delegates to the Details and Coordinates types.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Place extends Place {

  private final Place.Details details;

  private final Coordinates coordinates;

  /*package*/ $$AutoValue_Place(
      Place.Details details,
      Coordinates coordinates) {
    // Either field may be null, so a Place can carry only details, only a position, both or
    // neither.
    this.details = details;
    this.coordinates = coordinates;
  }

  @Override
  public Place.Details details() {
    return details;
  }

  @Override
  public Coordinates coordinates() {
    return coordinates;
  }

  @Override
  public String toString() {
    return "Place{"
        + "details=" + details + ", "
        + "coordinates=" + coordinates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Place) {
      Place that = (Place) o;
      // Null-safe comparison: a field matches when both sides are null or when its equals returns
      // true.
      return ((this.details == null) ? (that.details() == null) : this.details.equals(that.details()))
           && ((this.coordinates == null) ? (that.coordinates() == null) : this.coordinates.equals(that.coordinates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (details == null) ? 0 : this.details.hashCode();
    h *= 1000003;
    h ^= (coordinates == null) ? 0 : this.coordinates.hashCode();
    return h;
  }

}
