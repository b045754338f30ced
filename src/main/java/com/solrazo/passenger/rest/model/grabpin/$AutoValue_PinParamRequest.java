/*
 * Holds one required pin string as an immutable value whose equality, hash and text form all
 * derive from that string. Its nested builder stores the pin until build, which reports a missing
 * pin as an IllegalStateException instead of reaching the constructor's NullPointerException.
 */
package com.solrazo.passenger.rest.model.grabpin;

abstract class $AutoValue_PinParamRequest extends PinParamRequest {

  private final String pin;

  $AutoValue_PinParamRequest(
      String pin) {
    if (pin == null) {
      throw new NullPointerException("Null pin");
    }
    this.pin = pin;
  }

  @Override
  public String pin() {
    return pin;
  }

  @Override
  public String toString() {
    return "PinParamRequest{"
        + "pin=" + pin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PinParamRequest) {
      PinParamRequest that = (PinParamRequest) o;
      return (this.pin.equals(that.pin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Seeds with 1 times 1000003 and XORs in the pin's hash, so pin "a" (hash 97) gives 1000003 ^
    // 97 = 999970.
    h *= 1000003;
    h ^= this.pin.hashCode();
    return h;
  }

  static final class Builder extends PinParamRequest.Builder {
    private String pin;
    Builder() {
    }
    /**
     * Copies the pin from an existing value so it can be changed and rebuilt.
     */
    Builder(PinParamRequest source) {
      this.pin = source.pin();
    }
    @Override
    public PinParamRequest.Builder setPin(String pin) {
      this.pin = pin;
      return this;
    }
    @Override
    public PinParamRequest build() {
      String missing = "";
      if (this.pin == null) {
        missing += " pin";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PinParamRequest(
          this.pin);
    }
  }

}
