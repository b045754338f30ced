/*
 * Holds the five TopNavData values in final fields and implements the accessors, toString, equals
 * and hashCode over them. The nested Builder collects the same values one call at a time and
 * checks the required ones before constructing. The constructor accepts a null pickUp or
 * favBooking but rejects a null dropOff. build() also demands both ranks. Whatever it builds is
 * the parcelable subclass.
 */
package com.zalnonia.passenger.model;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;

abstract class $AutoValue_TopNavData extends TopNavData {

  private final PointOfInterest pickUp;
  private final MultiPoi dropOff;
  private final int firstDropOffRank;
  private final int pickUpRank;
  private final Booking favBooking;

  $AutoValue_TopNavData(
      PointOfInterest pickUp,
      MultiPoi dropOff,
      int firstDropOffRank,
      int pickUpRank,
      Booking favBooking) {
    this.pickUp = pickUp;
    // dropOff is the only reference checked here; a null pickUp or favBooking is stored as is and
    // handled by the null-aware equals, hashCode and toString.
    if (dropOff == null) {
      throw new NullPointerException("Null dropOff");
    }
    this.dropOff = dropOff;
    this.firstDropOffRank = firstDropOffRank;
    this.pickUpRank = pickUpRank;
    this.favBooking = favBooking;
  }

  @Override
  public PointOfInterest pickUp() {
    return pickUp;
  }

  @Override
  public MultiPoi dropOff() {
    return dropOff;
  }

  @Override
  public int firstDropOffRank() {
    return firstDropOffRank;
  }

  @Override
  public int pickUpRank() {
    return pickUpRank;
  }

  @Override
  public Booking favBooking() {
    return favBooking;
  }

  @Override
  public String toString() {
    return "TopNavData{"
        + "pickUp=" + pickUp + ", "
        + "dropOff=" + dropOff + ", "
        + "firstDropOffRank=" + firstDropOffRank + ", "
        + "pickUpRank=" + pickUpRank + ", "
        + "favBooking=" + favBooking
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopNavData) {
      TopNavData that = (TopNavData) o;
      // Reads the other side through its accessors, so any TopNavData with the same five values is
      // equal whatever its concrete class.
      return ((this.pickUp == null) ? (that.pickUp() == null) : this.pickUp.equals(that.pickUp()))
           && (this.dropOff.equals(that.dropOff()))
           && (this.firstDropOffRank == that.firstDropOffRank())
           && (this.pickUpRank == that.pickUpRank())
           && ((this.favBooking == null) ? (that.favBooking() == null) : this.favBooking.equals(that.favBooking()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order, a null pickUp or
    // favBooking adding 0; after the first step h is 1000003 XOR the pickUp hash, and overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (pickUp == null) ? 0 : this.pickUp.hashCode();
    h *= 1000003;
    h ^= this.dropOff.hashCode();
    h *= 1000003;
    h ^= this.firstDropOffRank;
    h *= 1000003;
    h ^= this.pickUpRank;
    h *= 1000003;
    h ^= (favBooking == null) ? 0 : this.favBooking.hashCode();
    return h;
  }

  static final class Builder extends TopNavData.Builder {
    private PointOfInterest pickUp;
    private MultiPoi dropOff;
    /**
     * Boxed so that null means not yet set; build() rejects an unset rank, while a set rank of 0
     * passes.
     */
    private Integer firstDropOffRank;
    private Integer pickUpRank;
    private Booking favBooking;
    Builder() {
    }
    @Override
    public TopNavData.Builder pickUp(PointOfInterest pickUp) {
      this.pickUp = pickUp;
      return this;
    }
    /**
     * TopNavData.Builder has no such method, so this is reachable only on the concrete type and
     * must come first in a chain.
     */
    public TopNavData.Builder dropOff(MultiPoi dropOff) {
      this.dropOff = dropOff;
      return this;
    }
    @Override
    public TopNavData.Builder firstDropOffRank(int firstDropOffRank) {
      this.firstDropOffRank = firstDropOffRank;
      return this;
    }
    @Override
    public TopNavData.Builder pickUpRank(int pickUpRank) {
      this.pickUpRank = pickUpRank;
      return this;
    }
    @Override
    public TopNavData.Builder favBooking(Booking favBooking) {
      this.favBooking = favBooking;
      return this;
    }
    @Override
    public TopNavData build() {
      // Every unset required name is appended, so leaving dropOff and pickUpRank unset fails with
      // "Missing required properties: dropOff pickUpRank".
      String missing = "";
      if (this.dropOff == null) {
        missing += " dropOff";
      }
      if (this.firstDropOffRank == null) {
        missing += " firstDropOffRank";
      }
      if (this.pickUpRank == null) {
        missing += " pickUpRank";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TopNavData(
          this.pickUp,
          this.dropOff,
          this.firstDropOffRank,
          this.pickUpRank,
          this.favBooking);
    }
  }

}
