/*
 * Immutable holder for one authentication token, which the constructor requires to be non-null (it
 * throws NullPointerException otherwise). equals and hashCode depend only on that token.
 */
package com.solrazo.passenger.model.login;

abstract class $AutoValue_LoginV3Response extends LoginV3Response {

  private final String authenticationToken;

  $AutoValue_LoginV3Response(
      String authenticationToken) {
    if (authenticationToken == null) {
      throw new NullPointerException("Null authenticationToken");
    }
    this.authenticationToken = authenticationToken;
  }

  @Override
  public String authenticationToken() {
    return authenticationToken;
  }

  @Override
  public String toString() {
    return "LoginV3Response{"
        + "authenticationToken=" + authenticationToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoginV3Response implementation and compares through its authenticationToken()
    // accessor rather than the field.
    if (o instanceof LoginV3Response) {
      LoginV3Response that = (LoginV3Response) o;
      return this.authenticationToken.equals(that.authenticationToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= authenticationToken.hashCode();
    return h;
  }

}
