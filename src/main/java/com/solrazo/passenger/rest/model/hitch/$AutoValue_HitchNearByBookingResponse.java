/*
 * Immutable holder pairing an ArrayList of HitchBooking entries with an inviteDaxBonus string,
 * with value-based equals and hashCode and a builder. The accessors use get prefixes and the
 * builder uses set prefixes, but both refer to the same two properties. The list is stored and
 * handed out by reference, and the builder never rejects null or unset fields.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

import java.util.ArrayList;

abstract class $AutoValue_HitchNearByBookingResponse extends HitchNearByBookingResponse {

  private final ArrayList<HitchBooking> bookings;
  private final String inviteDaxBonus;

  $AutoValue_HitchNearByBookingResponse(
      ArrayList<HitchBooking> bookings,
      String inviteDaxBonus) {
    this.bookings = bookings;
    this.inviteDaxBonus = inviteDaxBonus;
  }

  @Override
  public ArrayList<HitchBooking> getBookings() {
    return bookings;
  }

  @Override
  public String getInviteDaxBonus() {
    return inviteDaxBonus;
  }

  @Override
  public String toString() {
    return "HitchNearByBookingResponse{"
        + "bookings=" + bookings + ", "
        + "inviteDaxBonus=" + inviteDaxBonus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchNearByBookingResponse) {
      HitchNearByBookingResponse that = (HitchNearByBookingResponse) o;
      // Both fields are compared null-safely; the bookings lists must contain equal elements in
      // the same order.
      return ((this.bookings == null) ? (that.getBookings() == null) : this.bookings.equals(that.getBookings()))
           && ((this.inviteDaxBonus == null) ? (that.getInviteDaxBonus() == null) : this.inviteDaxBonus.equals(that.getInviteDaxBonus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // bookings is mixed in before inviteDaxBonus, and each null field adds 0 after its multiply
    // step.
    h ^= (bookings == null) ? 0 : this.bookings.hashCode();
    h *= 1000003;
    h ^= (inviteDaxBonus == null) ? 0 : this.inviteDaxBonus.hashCode();
    return h;
  }

  static final class Builder extends HitchNearByBookingResponse.Builder {
    private ArrayList<HitchBooking> bookings;
    private String inviteDaxBonus;
    Builder() {
    }
    /**
     * The copied builder shares the source's list instance, so changing that list changes both the
     * source and the new value.
     */
    Builder(HitchNearByBookingResponse source) {
      this.bookings = source.getBookings();
      this.inviteDaxBonus = source.getInviteDaxBonus();
    }
    @Override
    public HitchNearByBookingResponse.Builder setBookings(ArrayList<HitchBooking> bookings) {
      this.bookings = bookings;
      return this;
    }
    @Override
    public HitchNearByBookingResponse.Builder setInviteDaxBonus(String inviteDaxBonus) {
      this.inviteDaxBonus = inviteDaxBonus;
      return this;
    }
    @Override
    public HitchNearByBookingResponse build() {
      // No field is required, so an unset field becomes null in the result.
      return new AutoValue_HitchNearByBookingResponse(
          this.bookings,
          this.inviteDaxBonus);
    }
  }

}
