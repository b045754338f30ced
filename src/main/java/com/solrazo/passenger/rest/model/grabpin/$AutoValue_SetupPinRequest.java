/*
 * Holds a required pin and email together as an immutable value. The constructor checks pin first,
 * then email, so a value missing both reports the pin. Equality needs both strings to match, and
 * the hash mixes them in field order. The nested builder gathers both, and its build lists every
 * unset one in a single exception.
 */
package com.solrazo.passenger.rest.model.grabpin;

abstract class $AutoValue_SetupPinRequest extends SetupPinRequest {

  private final String pin;
  private final String email;

  $AutoValue_SetupPinRequest(
      String pin,
      String email) {
    if (pin == null) {
      throw new NullPointerException("Null pin");
    }
    this.pin = pin;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @Override
  public String pin() {
    return pin;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "SetupPinRequest{"
        + "pin=" + pin + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SetupPinRequest) {
      SetupPinRequest that = (SetupPinRequest) o;
      return (this.pin.equals(that.pin()))
           && (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.pin.hashCode();
    // Multiplying between the two XORs makes field order matter: h = ((1000003 ^ pinHash) *
    // 1000003) ^ emailHash, so swapping the pin and email values usually changes the hash.
    h *= 1000003;
    h ^= this.email.hashCode();
    return h;
  }

  static final class Builder extends SetupPinRequest.Builder {
    private String pin;
    private String email;
    Builder() {
    }
    Builder(SetupPinRequest source) {
      this.pin = source.pin();
      this.email = source.email();
    }
    @Override
    public SetupPinRequest.Builder setPin(String pin) {
      this.pin = pin;
      return this;
    }
    @Override
    public SetupPinRequest.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public SetupPinRequest build() {
      // Collects each missing name after a space, so with neither set the message ends in " pin
      // email".
      String missing = "";
      if (this.pin == null) {
        missing += " pin";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SetupPinRequest(
          this.pin,
          this.email);
    }
  }

}
