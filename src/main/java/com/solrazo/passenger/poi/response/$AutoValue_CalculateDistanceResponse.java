/*
 * Holds the single result, which may be null, and bases equality and hashing on it alone. toString
 * prints it.
 */
package com.solrazo.passenger.poi.response;

abstract class $AutoValue_CalculateDistanceResponse extends CalculateDistanceResponse {

  private final CalculateDistanceResponse.CalculatedDistance result;

  $AutoValue_CalculateDistanceResponse(
      CalculateDistanceResponse.CalculatedDistance result) {
    this.result = result;
  }

  @Override
  public CalculateDistanceResponse.CalculatedDistance result() {
    return result;
  }

  @Override
  public String toString() {
    return "CalculateDistanceResponse{"
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching the abstract type lets any CalculateDistanceResponse implementation compare equal,
    // reading its value through result().
    if (o instanceof CalculateDistanceResponse) {
      CalculateDistanceResponse that = (CalculateDistanceResponse) o;
      // The constructor accepts null, so the comparison is null-safe: two responses with null
      // results are equal.
      return (this.result == null) ? (that.result() == null) : this.result.equals(that.result());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null result contributes 0, giving h = 1000003, which agrees with equals treating null
    // results as equal.
    h ^= (this.result == null) ? 0 : this.result.hashCode();
    return h;
  }

}
