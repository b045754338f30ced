/*
 * Pairs a journey state with coordinates as a value object; both parts are required, and equality
 * and hashing combine them in a fixed order.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_AnnotatedPlace extends AnnotatedPlace {

  private final JourneyState state;

  private final Coordinates coordinates;

  /*package*/ $$AutoValue_AnnotatedPlace(
      JourneyState state,
      Coordinates coordinates) {
    // Both null checks run here so equals and hashCode can call methods on the fields directly.
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (coordinates == null) {
      throw new NullPointerException("Null coordinates");
    }
    this.coordinates = coordinates;
  }

  @Override
  public JourneyState state() {
    return state;
  }

  @Override
  public Coordinates coordinates() {
    return coordinates;
  }

  @Override
  public String toString() {
    return "AnnotatedPlace{"
        + "state=" + state + ", "
        + "coordinates=" + coordinates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnnotatedPlace) {
      AnnotatedPlace that = (AnnotatedPlace) o;
      return (this.state.equals(that.state()))
           && (this.coordinates.equals(that.coordinates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiply-then-XOR, so order matters: h becomes ((1 * 1000003) ^
    // state.hashCode()) * 1000003 ^ coordinates.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.coordinates.hashCode();
    return h;
  }

}
