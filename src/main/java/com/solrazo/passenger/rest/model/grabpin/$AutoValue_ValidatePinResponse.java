/*
 * Holds a required mfaPinToken string as an immutable value, with equality, hashing and text form
 * taken from it alone; there is no builder, so values come through the concrete subclass
 * constructor.
 */
package com.solrazo.passenger.rest.model.grabpin;

abstract class $AutoValue_ValidatePinResponse extends ValidatePinResponse {

  private final String mfaPinToken;

  $AutoValue_ValidatePinResponse(
      String mfaPinToken) {
    if (mfaPinToken == null) {
      throw new NullPointerException("Null mfaPinToken");
    }
    this.mfaPinToken = mfaPinToken;
  }

  @Override
  public String mfaPinToken() {
    return mfaPinToken;
  }

  @Override
  public String toString() {
    // The token appears in full in this text form.
    return "ValidatePinResponse{"
        + "mfaPinToken=" + mfaPinToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidatePinResponse) {
      ValidatePinResponse that = (ValidatePinResponse) o;
      return (this.mfaPinToken.equals(that.mfaPinToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.mfaPinToken.hashCode();
    return h;
  }

}
