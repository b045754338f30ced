/*
 * Holds one ride as returned in a response. Five properties (code, requestedAt, status, quotes,
 * itinerary) must be present, and the other eight may be null. The constructor enforces that
 * split. equals, hashCode and toString all walk the same thirteen fields in the same order, and
 * null handling applies only to the optional eight. Arguments are stored as given, so the lists
 * are shared with whoever passed them in.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Payment;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Reward;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Vehicle;

import java.util.List;

abstract class $$AutoValue_RideResponse extends RideResponse {

  private final String code;

  private final String requestedAt;

  private final RideStatus status;

  private final List<Quotes> quotes;

  private final List<Place> itinerary;

  private final Advanced advanced;

  private final Driver driver;

  private final Vehicle vehicle;

  private final Fleet fleet;

  private final Reward reward;

  private final Allocation allocation;

  private final Payment payment;

  private final Expense expense;

  $$AutoValue_RideResponse(
      String code,
      String requestedAt,
      RideStatus status,
      List<Quotes> quotes,
      List<Place> itinerary,
      Advanced advanced,
      Driver driver,
      Vehicle vehicle,
      Fleet fleet,
      Reward reward,
      Allocation allocation,
      Payment payment,
      Expense expense) {
    // The required arguments are checked in declaration order. When several are null, the message
    // names the first one, so "Null code" is reported before "Null status".
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (requestedAt == null) {
      throw new NullPointerException("Null requestedAt");
    }
    this.requestedAt = requestedAt;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (quotes == null) {
      throw new NullPointerException("Null quotes");
    }
    this.quotes = quotes;
    if (itinerary == null) {
      throw new NullPointerException("Null itinerary");
    }
    this.itinerary = itinerary;
    // The remaining eight fields are stored without checks. A null here is accepted, and equals
    // and hashCode handle it.
    this.advanced = advanced;
    this.driver = driver;
    this.vehicle = vehicle;
    this.fleet = fleet;
    this.reward = reward;
    this.allocation = allocation;
    this.payment = payment;
    this.expense = expense;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String requestedAt() {
    return requestedAt;
  }

  @Override
  public RideStatus status() {
    return status;
  }

  @Override
  public List<Quotes> quotes() {
    // Returns the stored list itself, so changes made through it also show up in this object's
    // equals and hashCode.
    return quotes;
  }

  @Override
  public List<Place> itinerary() {
    return itinerary;
  }

  @Override
  public Advanced advanced() {
    return advanced;
  }

  @Override
  public Driver driver() {
    return driver;
  }

  @Override
  public Vehicle vehicle() {
    return vehicle;
  }

  @Override
  public Fleet fleet() {
    return fleet;
  }

  @Override
  public Reward reward() {
    return reward;
  }

  @Override
  public Allocation allocation() {
    return allocation;
  }

  @Override
  public Payment payment() {
    return payment;
  }

  @Override
  public Expense expense() {
    return expense;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order. An absent optional field appears as "null".
    return "RideResponse{"
        + "code=" + code + ", "
        + "requestedAt=" + requestedAt + ", "
        + "status=" + status + ", "
        + "quotes=" + quotes + ", "
        + "itinerary=" + itinerary + ", "
        + "advanced=" + advanced + ", "
        + "driver=" + driver + ", "
        + "vehicle=" + vehicle + ", "
        + "fleet=" + fleet + ", "
        + "reward=" + reward + ", "
        + "allocation=" + allocation + ", "
        + "payment=" + payment + ", "
        + "expense=" + expense
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RideResponse, not only this class, and reads the other object through its
    // accessors. Required fields are compared directly because the constructor guarantees they are
    // non-null. An optional field counts as equal when both sides are null.
    if (o instanceof RideResponse) {
      RideResponse that = (RideResponse) o;
      return (this.code.equals(that.code()))
           && (this.requestedAt.equals(that.requestedAt()))
           && (this.status.equals(that.status()))
           && (this.quotes.equals(that.quotes()))
           && (this.itinerary.equals(that.itinerary()))
           && ((this.advanced == null) ? (that.advanced() == null) : this.advanced.equals(that.advanced()))
           && ((this.driver == null) ? (that.driver() == null) : this.driver.equals(that.driver()))
           && ((this.vehicle == null) ? (that.vehicle() == null) : this.vehicle.equals(that.vehicle()))
           && ((this.fleet == null) ? (that.fleet() == null) : this.fleet.equals(that.fleet()))
           && ((this.reward == null) ? (that.reward() == null) : this.reward.equals(that.reward()))
           && ((this.allocation == null) ? (that.allocation() == null) : this.allocation.equals(that.allocation()))
           && ((this.payment == null) ? (that.payment() == null) : this.payment.equals(that.payment()))
           && ((this.expense == null) ? (that.expense() == null) : this.expense.equals(that.expense()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
    // with null adding 0. The first step gives 1000003 ^ code.hashCode(). The products overflow
    // int and wrap around. Values that are equal under equals produce the same hash.
    int h = 1;
    h *= 1000003;
    h ^= this.code.hashCode();
    h *= 1000003;
    h ^= this.requestedAt.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.quotes.hashCode();
    h *= 1000003;
    h ^= this.itinerary.hashCode();
    h *= 1000003;
    h ^= (advanced == null) ? 0 : this.advanced.hashCode();
    h *= 1000003;
    h ^= (driver == null) ? 0 : this.driver.hashCode();
    h *= 1000003;
    h ^= (vehicle == null) ? 0 : this.vehicle.hashCode();
    h *= 1000003;
    h ^= (fleet == null) ? 0 : this.fleet.hashCode();
    h *= 1000003;
    h ^= (reward == null) ? 0 : this.reward.hashCode();
    h *= 1000003;
    h ^= (allocation == null) ? 0 : this.allocation.hashCode();
    h *= 1000003;
    h ^= (payment == null) ? 0 : this.payment.hashCode();
    h *= 1000003;
    h ^= (expense == null) ? 0 : this.expense.hashCode();
    return h;
  }

}
