/*
 * Carries a ride's required status, an optional candidate list and an optional tracker, plus a
 * Builder for creating or changing one. toBuilder fills a fresh Builder with this object's three
 * values. The setters replace those values one at a time. build then checks that status is set
 * before constructing the concrete AutoValue_RideStatusResponse.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Tracker;

import java.util.List;

abstract class $$AutoValue_RideStatusResponse extends RideStatusResponse {

  private final RideStatus status;

  private final List<Candidate> candidates;

  private final Tracker tracker;

  $$AutoValue_RideStatusResponse(
      RideStatus status,
      List<Candidate> candidates,
      Tracker tracker) {
    // Both build() and this constructor refuse a null status. Going through the builder reports it
    // as an IllegalStateException, while direct construction throws a NullPointerException.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.candidates = candidates;
    this.tracker = tracker;
  }

  @Override
  public RideStatus status() {
    return status;
  }

  @Override
  public List<Candidate> candidates() {
    return candidates;
  }

  @Override
  public Tracker tracker() {
    return tracker;
  }

  @Override
  public String toString() {
    return "RideStatusResponse{"
        + "status=" + status + ", "
        + "candidates=" + candidates + ", "
        + "tracker=" + tracker
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RideStatusResponse) {
      RideStatusResponse that = (RideStatusResponse) o;
      return (this.status.equals(that.status()))
           && ((this.candidates == null) ? (that.candidates() == null) : this.candidates.equals(that.candidates()))
           && ((this.tracker == null) ? (that.tracker() == null) : this.tracker.equals(that.tracker()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (candidates == null) ? 0 : this.candidates.hashCode();
    h *= 1000003;
    h ^= (tracker == null) ? 0 : this.tracker.hashCode();
    return h;
  }

  @Override
  public RideStatusResponse.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends RideStatusResponse.Builder {
    private RideStatus status;
    private List<Candidate> candidates;
    private Tracker tracker;
    Builder() {
    }
    /**
     * Copies references only, so the candidates list is shared between the source and anything
     * built from this builder.
     */
    Builder(RideStatusResponse source) {
      this.status = source.status();
      this.candidates = source.candidates();
      this.tracker = source.tracker();
    }
    /**
     * The setters accept null without complaint; the check on status waits until build().
     */
    @Override
    public RideStatusResponse.Builder setStatus(RideStatus status) {
      this.status = status;
      return this;
    }
    @Override
    public RideStatusResponse.Builder setCandidates(List<Candidate> candidates) {
      this.candidates = candidates;
      return this;
    }
    @Override
    public RideStatusResponse.Builder setTracker(Tracker tracker) {
      this.tracker = tracker;
      return this;
    }
    @Override
    public RideStatusResponse build() {
      // Collects the names of missing required properties. With status unset, the message reads
      // "Missing required properties: status". candidates and tracker may stay null.
      String missing = "";
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RideStatusResponse(
          this.status,
          this.candidates,
          this.tracker);
    }
  }

}
