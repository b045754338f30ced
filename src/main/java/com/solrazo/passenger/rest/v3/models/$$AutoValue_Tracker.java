/*
 * Snapshot of a journey's progress: an optional ETA and position, an active step index and a
 * required list of annotated places forming the journey.
 */
package com.solrazo.passenger.rest.v3.models;

import java.util.List;

abstract class $$AutoValue_Tracker extends Tracker {

  private final Integer eta;

  private final Coordinates coordinates;

  private final int activeStepIndex;

  private final List<AnnotatedPlace> journey;

  /*package*/ $$AutoValue_Tracker(
      Integer eta,
      Coordinates coordinates,
      int activeStepIndex,
      List<AnnotatedPlace> journey) {
    this.eta = eta;
    this.coordinates = coordinates;
    // activeStepIndex is not checked against the journey's size, so out-of-range or negative
    // values are stored as given.
    this.activeStepIndex = activeStepIndex;
    if (journey == null) {
      throw new NullPointerException("Null journey");
    }
    // The journey list reference is kept as passed; an empty list is accepted.
    this.journey = journey;
  }

  /**
   * eta is a boxed Integer so its absence can be null; it is package-private yet included in
   * equals, hashCode and toString.
   */
  @Override
  Integer eta() {
    return eta;
  }

  @Override
  public Coordinates coordinates() {
    return coordinates;
  }

  @Override
  public int activeStepIndex() {
    return activeStepIndex;
  }

  @Override
  public List<AnnotatedPlace> journey() {
    return journey;
  }

  @Override
  public String toString() {
    return "Tracker{"
        + "eta=" + eta + ", "
        + "coordinates=" + coordinates + ", "
        + "activeStepIndex=" + activeStepIndex + ", "
        + "journey=" + journey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Tracker) {
      Tracker that = (Tracker) o;
      // Integer.equals compares values, so two trackers with equal ETAs match even when the boxed
      // objects differ.
      return ((this.eta == null) ? (that.eta() == null) : this.eta.equals(that.eta()))
           && ((this.coordinates == null) ? (that.coordinates() == null) : this.coordinates.equals(that.coordinates()))
           && (this.activeStepIndex == that.activeStepIndex())
           && (this.journey.equals(that.journey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (eta == null) ? 0 : this.eta.hashCode();
    h *= 1000003;
    h ^= (coordinates == null) ? 0 : this.coordinates.hashCode();
    h *= 1000003;
    h ^= this.activeStepIndex;
    h *= 1000003;
    h ^= this.journey.hashCode();
    return h;
  }

}
