/*
 * Holds a single pin as an immutable value and builds it through a nested builder; it has no JSON
 * adapter.
 */
package com.solrazo.passenger.rest.model.grabpin;

final class AutoValue_ValidatePinRequest extends ValidatePinRequest {

  private final String pin;

  /**
   * Private, so only code in this class, here the builder's build, can create instances; build
   * refuses a null pin, which this constructor itself does not check.
   */
  private AutoValue_ValidatePinRequest(
      String pin) {
    this.pin = pin;
  }

  @Override
  public String pin() {
    return pin;
  }

  @Override
  public String toString() {
    return "ValidatePinRequest{"
        + "pin=" + pin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidatePinRequest) {
      ValidatePinRequest that = (ValidatePinRequest) o;
      // Relies on pin being non-null, which the builder's check ensures.
      return (this.pin.equals(that.pin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.pin.hashCode();
    return h;
  }

  static final class Builder extends ValidatePinRequest.Builder {
    private String pin;
    Builder() {
    }
    /**
     * Starts a builder from an existing value so its pin can be replaced before rebuilding.
     */
    Builder(ValidatePinRequest source) {
      this.pin = source.pin();
    }
    @Override
    public ValidatePinRequest.Builder setPin(String pin) {
      this.pin = pin;
      return this;
    }
    @Override
    public ValidatePinRequest build() {
      String missing = "";
      if (this.pin == null) {
        missing += " pin";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ValidatePinRequest(
          this.pin);
    }
  }

}
