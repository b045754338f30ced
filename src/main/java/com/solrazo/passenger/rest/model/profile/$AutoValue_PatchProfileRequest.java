/*
 * Immutable value holder for a profile patch with four optional strings (name, phone number,
 * email, otp), providing field-by-field equality, hashing and a readable toString. Instances come
 * from the nested Builder, whose build() creates the concrete subclass
 * AutoValue_PatchProfileRequest. No field is checked for null, so any subset may be left unset.
 */
package com.solrazo.passenger.rest.model.profile;

abstract class $AutoValue_PatchProfileRequest extends PatchProfileRequest {

  private final String name;
  private final String phoneNumber;
  private final String email;
  private final String otp;

  /**
   * Stores each argument as given, and null is accepted for every field.
   */
  $AutoValue_PatchProfileRequest(
      String name,
      String phoneNumber,
      String email,
      String otp) {
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.email = email;
    this.otp = otp;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String otp() {
    return otp;
  }

  @Override
  public String toString() {
    return "PatchProfileRequest{"
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email + ", "
        + "otp=" + otp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PatchProfileRequest, not only this class, and reads the other side through its
    // accessors; two nulls count as equal.
    if (o instanceof PatchProfileRequest) {
      PatchProfileRequest that = (PatchProfileRequest) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.otp == null) ? (that.otp() == null) : this.otp.equals(that.otp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order by multiplying by 1000003 and then XORing in the
    // field's hash, with null counting as 0; the first step turns 1 into 1000003 before name is
    // mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (otp == null) ? 0 : this.otp.hashCode();
    return h$;
  }

  /**
   * Mutable staging area whose setters return this for chaining; build() can be called repeatedly,
   * and each call produces a new instance from the current values.
   */
  static final class Builder extends PatchProfileRequest.Builder {
    private String name;
    private String phoneNumber;
    private String email;
    private String otp;

    Builder() {
    }

    /**
     * Seeds the builder from an existing request so that a copy can be altered field by field.
     */
    Builder(PatchProfileRequest source) {
      this.name = source.name();
      this.phoneNumber = source.phoneNumber();
      this.email = source.email();
      this.otp = source.otp();
    }

    @Override
    public PatchProfileRequest.Builder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public PatchProfileRequest.Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    @Override
    public PatchProfileRequest.Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public PatchProfileRequest.Builder setOtp(String otp) {
      this.otp = otp;
      return this;
    }

    @Override
    public PatchProfileRequest build() {
      return new AutoValue_PatchProfileRequest(
          this.name,
          this.phoneNumber,
          this.email,
          this.otp);
    }
  }

}
