/*
 * Holds a required pinStatus string as an immutable value, with equality, hashing and text form
 * based only on it; unlike the request types it has no builder.
 */
package com.solrazo.passenger.rest.model.grabpin;

abstract class $AutoValue_SetupPinResponse extends SetupPinResponse {

  private final String pinStatus;

  $AutoValue_SetupPinResponse(
      String pinStatus) {
    // A null status is rejected here, which is also where a JSON read without the member and
    // without a default ends.
    if (pinStatus == null) {
      throw new NullPointerException("Null pinStatus");
    }
    this.pinStatus = pinStatus;
  }

  @Override
  public String pinStatus() {
    return pinStatus;
  }

  @Override
  public String toString() {
    return "SetupPinResponse{"
        + "pinStatus=" + pinStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SetupPinResponse) {
      SetupPinResponse that = (SetupPinResponse) o;
      return (this.pinStatus.equals(that.pinStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.pinStatus.hashCode();
    return h;
  }

}
