/*
 * Holds one required email string as an immutable value, with equality, hashing and text form
 * based on that string alone. A nested builder collects the email step by step, and its build
 * checks that the email was set before creating the concrete subclass instance.
 */
package com.solrazo.passenger.rest.model.grabpin;

abstract class $AutoValue_EmailParamRequest extends EmailParamRequest {

  private final String email;

  $AutoValue_EmailParamRequest(
      String email) {
    // Rejecting null here lets equals and hashCode call methods on the field without further
    // checks.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "EmailParamRequest{"
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmailParamRequest) {
      EmailParamRequest that = (EmailParamRequest) o;
      // Compares against any EmailParamRequest through its accessor, so an instance of another
      // subclass with the same email is equal too.
      return (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.email.hashCode();
    return h;
  }

  static final class Builder extends EmailParamRequest.Builder {
    private String email;
    Builder() {
    }
    Builder(EmailParamRequest source) {
      this.email = source.email();
    }
    @Override
    public EmailParamRequest.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public EmailParamRequest build() {
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EmailParamRequest(
          this.email);
    }
  }

}
