/*
 * Carries driver details where every field may be null and none is checked, so equals, hashCode
 * and toString all treat null as a legal value.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Driver extends Driver {

  private final String name;

  private final String imageURL;

  private final String phoneNumber;

  private final float rating;

  private final String countryCode;

  /*package*/ $$AutoValue_Driver(
      String name,
      String imageURL,
      String phoneNumber,
      float rating,
      String countryCode) {
    // Fields are stored without validation; rating can be any float, including NaN or negative
    // values.
    this.name = name;
    this.imageURL = imageURL;
    this.phoneNumber = phoneNumber;
    this.rating = rating;
    this.countryCode = countryCode;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String imageURL() {
    return imageURL;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public float rating() {
    return rating;
  }

  @Override
  public String countryCode() {
    return countryCode;
  }

  @Override
  public String toString() {
    // Null fields appear as the text null, e.g. name=null.
    return "Driver{"
        + "name=" + name + ", "
        + "imageURL=" + imageURL + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "rating=" + rating + ", "
        + "countryCode=" + countryCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Driver) {
      Driver that = (Driver) o;
      // Each string pair is equal when both are null or both hold equal content; rating is
      // compared by bit pattern, so NaN matches NaN but 0.0f and -0.0f do not.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.imageURL == null) ? (that.imageURL() == null) : this.imageURL.equals(that.imageURL()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
           && (Float.floatToIntBits(this.rating) == Float.floatToIntBits(that.rating()))
           && ((this.countryCode == null) ? (that.countryCode() == null) : this.countryCode.equals(that.countryCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the hash, which matches equals treating two nulls as equal.
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (imageURL == null) ? 0 : this.imageURL.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h *= 1000003;
    // floatToIntBits mirrors the bit comparison in equals, so equal ratings always hash alike.
    h ^= Float.floatToIntBits(this.rating);
    h *= 1000003;
    h ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    return h;
  }

}
