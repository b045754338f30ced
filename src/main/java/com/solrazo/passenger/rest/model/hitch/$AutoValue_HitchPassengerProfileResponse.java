/*
 * Immutable value holding an int completedRides and a long regTime, with value-based equals and
 * hashCode and a builder that requires both properties. The builder keeps boxed fields so it can
 * tell a property that was never set from one set to zero. equals compares primitives directly
 * through the other object's accessors.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $AutoValue_HitchPassengerProfileResponse extends HitchPassengerProfileResponse {

  private final int completedRides;
  private final long regTime;

  $AutoValue_HitchPassengerProfileResponse(
      int completedRides,
      long regTime) {
    this.completedRides = completedRides;
    this.regTime = regTime;
  }

  @Override
  public int completedRides() {
    return completedRides;
  }

  @Override
  public long regTime() {
    return regTime;
  }

  @Override
  public String toString() {
    return "HitchPassengerProfileResponse{"
        + "completedRides=" + completedRides + ", "
        + "regTime=" + regTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchPassengerProfileResponse) {
      HitchPassengerProfileResponse that = (HitchPassengerProfileResponse) o;
      // Both values are primitives, so == compares their numbers and no null handling is needed.
      return (this.completedRides == that.completedRides())
           && (this.regTime == that.regTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.completedRides;
    h *= 1000003;
    // The 64-bit regTime is folded to 32 bits by XORing its upper and lower halves. For example,
    // regTime 1L << 32 gives 1 ^ (1L << 32), which casts to the int 1.
    h ^= (int) ((this.regTime >>> 32) ^ this.regTime);
    return h;
  }

  static final class Builder extends HitchPassengerProfileResponse.Builder {
    /**
     * Boxed types let null mean "not set", so completedRides set to 0 still passes the check in
     * build.
     */
    private Integer completedRides;
    private Long regTime;
    Builder() {
    }
    Builder(HitchPassengerProfileResponse source) {
      this.completedRides = source.completedRides();
      this.regTime = source.regTime();
    }
    @Override
    public HitchPassengerProfileResponse.Builder completedRides(int completedRides) {
      this.completedRides = completedRides;
      return this;
    }
    @Override
    public HitchPassengerProfileResponse.Builder regTime(long regTime) {
      this.regTime = regTime;
      return this;
    }
    @Override
    public HitchPassengerProfileResponse build() {
      // Missing names build up in a fixed order; if neither property was set, the message is
      // "Missing required properties: completedRides regTime".
      String missing = "";
      if (completedRides == null) {
        missing += " completedRides";
      }
      if (regTime == null) {
        missing += " regTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HitchPassengerProfileResponse(
          this.completedRides,
          this.regTime);
    }
  }

}
