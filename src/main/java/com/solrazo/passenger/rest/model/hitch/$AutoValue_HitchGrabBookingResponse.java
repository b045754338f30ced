/*
 * Immutable wrapper around one HitchBooking reference, which may be null. Equality and hashing
 * depend entirely on that booking's own equals and hashCode. The builder accepts any value, null
 * included, and never throws.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

abstract class $AutoValue_HitchGrabBookingResponse extends HitchGrabBookingResponse {

  private final HitchBooking booking;

  $AutoValue_HitchGrabBookingResponse(
      HitchBooking booking) {
    this.booking = booking;
  }

  @Override
  public HitchBooking booking() {
    return booking;
  }

  @Override
  public String toString() {
    return "HitchGrabBookingResponse{"
        + "booking=" + booking
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchGrabBookingResponse) {
      HitchGrabBookingResponse that = (HitchGrabBookingResponse) o;
      // Two wrappers holding null bookings are equal; otherwise the result is whatever
      // HitchBooking.equals returns.
      return ((this.booking == null) ? (that.booking() == null) : this.booking.equals(that.booking()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a null booking the hash is (1 * 1000003) ^ 0 = 1000003.
    h ^= (booking == null) ? 0 : this.booking.hashCode();
    return h;
  }

  static final class Builder extends HitchGrabBookingResponse.Builder {
    private HitchBooking booking;
    Builder() {
    }
    Builder(HitchGrabBookingResponse source) {
      // Takes the booking reference from the source instance without making a copy.
      this.booking = source.booking();
    }
    @Override
    public HitchGrabBookingResponse.Builder booking(HitchBooking booking) {
      this.booking = booking;
      return this;
    }
    @Override
    public HitchGrabBookingResponse build() {
      return new AutoValue_HitchGrabBookingResponse(
          this.booking);
    }
  }

}
