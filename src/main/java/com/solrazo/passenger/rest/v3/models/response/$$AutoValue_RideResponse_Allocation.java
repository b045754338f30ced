/*
 * Value type wrapping one required priority string. The constructor rejects null with a
 * NullPointerException. Equality and hashing depend only on that string, so two Allocation values
 * with the same priority are equal.
 */
package com.solrazo.passenger.rest.v3.models.response;

abstract class $$AutoValue_RideResponse_Allocation extends RideResponse.Allocation {

  private final String priority;

  $$AutoValue_RideResponse_Allocation(
      String priority) {
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public String priority() {
    return priority;
  }

  @Override
  public String toString() {
    return "Allocation{"
        + "priority=" + priority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RideResponse.Allocation) {
      RideResponse.Allocation that = (RideResponse.Allocation) o;
      return (this.priority.equals(that.priority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, priority "a" has hash 97, so the result is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.priority.hashCode();
    return h;
  }

}
