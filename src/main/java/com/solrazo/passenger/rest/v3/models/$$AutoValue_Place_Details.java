/*
 * Holds a required address and keyword string for a place as a value object, rejecting null for
 * both at construction.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Place_Details extends Place.Details {

  private final String address;

  private final String keywords;

  /*package*/ $$AutoValue_Place_Details(
      String address,
      String keywords) {
    // Only null is refused here; the string contents are not checked.
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (keywords == null) {
      throw new NullPointerException("Null keywords");
    }
    this.keywords = keywords;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String keywords() {
    return keywords;
  }

  @Override
  public String toString() {
    // The label reads Details, not Place.Details, so a Place prints as Place{details=Details{...},
    // ...}.
    return "Details{"
        + "address=" + address + ", "
        + "keywords=" + keywords
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Place.Details) {
      Place.Details that = (Place.Details) o;
      return (this.address.equals(that.address()))
           && (this.keywords.equals(that.keywords()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Address is mixed in before keywords, so swapping the two values generally yields a different
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.address.hashCode();
    h *= 1000003;
    h ^= this.keywords.hashCode();
    return h;
  }

}
