/*
 * Holds the five distance-calculation fields and rejects null for each one at construction.
 * toString, equals and hashCode are derived from all five. Because no field can be null, equals
 * and hashCode call methods on the fields directly without null checks.
 */
package com.solrazo.passenger.poi.response;

abstract class $AutoValue_CalculateDistanceResponse_CalculatedDistance extends CalculateDistanceResponse.CalculatedDistance {

  private final Double distance;
  private final Long time;
  private final String provider;
  private final String source;
  private final String signature;

  $AutoValue_CalculateDistanceResponse_CalculatedDistance(
      Double distance,
      Long time,
      String provider,
      String source,
      String signature) {
    // The checks run in declaration order, so when several arguments are null the exception names
    // the first: null time and null source report "Null time".
    if (distance == null) {
      throw new NullPointerException("Null distance");
    }
    this.distance = distance;
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    if (provider == null) {
      throw new NullPointerException("Null provider");
    }
    this.provider = provider;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (signature == null) {
      throw new NullPointerException("Null signature");
    }
    this.signature = signature;
  }

  @Override
  public Double distance() {
    return distance;
  }

  @Override
  public Long time() {
    return time;
  }

  @Override
  public String provider() {
    return provider;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String signature() {
    return signature;
  }

  @Override
  public String toString() {
    return "CalculatedDistance{"
        + "distance=" + distance + ", "
        + "time=" + time + ", "
        + "provider=" + provider + ", "
        + "source=" + source + ", "
        + "signature=" + signature
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalculateDistanceResponse.CalculatedDistance) {
      CalculateDistanceResponse.CalculatedDistance that = (CalculateDistanceResponse.CalculatedDistance) o;
      // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN.
      // Long and String compare by value.
      return (this.distance.equals(that.distance()))
           && (this.time.equals(that.time()))
           && (this.provider.equals(that.provider()))
           && (this.source.equals(that.source()))
           && (this.signature.equals(that.signature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // changes the result. Using the same five fields as equals keeps equal objects hashing
    // equally.
    int h = 1;
    h *= 1000003;
    h ^= this.distance.hashCode();
    h *= 1000003;
    h ^= this.time.hashCode();
    h *= 1000003;
    h ^= this.provider.hashCode();
    h *= 1000003;
    h ^= this.source.hashCode();
    h *= 1000003;
    h ^= this.signature.hashCode();
    return h;
  }

}
