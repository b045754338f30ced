/*
 * Holds an email address and its verified flag as an immutable value, rejecting a null address and
 * defining equality and hashing over both components.
 */
package com.solrazo.passenger.model.profile;

abstract class $AutoValue_GetProfileResponse_Email extends GetProfileResponse.Email {

  private final String address;
  private final boolean verified;

  $AutoValue_GetProfileResponse_Email(
      String address,
      boolean verified) {
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    this.verified = verified;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public boolean verified() {
    return verified;
  }

  @Override
  public String toString() {
    return "Email{"
        + "address=" + address + ", "
        + "verified=" + verified
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetProfileResponse.Email is compared by address and flag, so a different subclass with
    // the same values is equal.
    if (o instanceof GetProfileResponse.Email) {
      GetProfileResponse.Email that = (GetProfileResponse.Email) o;
      return (this.address.equals(that.address()))
           && (this.verified == that.verified());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the profile hash: (1 * 1000003 ^ address hash) * 1000003, then XOR 1231 when
    // verified and 1237 otherwise.
    int h = 1;
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= verified ? 1231 : 1237;
    return h;
  }

}
