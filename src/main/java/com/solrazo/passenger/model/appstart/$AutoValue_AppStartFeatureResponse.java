/*
 * Pairs a required profile section with a required application section as one immutable value, and
 * its equals, hashCode and toString cover both parts. Because the parts are nested objects,
 * equality of two instances rests on the equals of the profile and application values they hold.
 */
package com.solrazo.passenger.model.appstart;

abstract class $AutoValue_AppStartFeatureResponse extends AppStartFeatureResponse {

  private final AppStartProfileResponse profile;

  private final AppStartApplicationResponse application;

  $AutoValue_AppStartFeatureResponse(
    AppStartProfileResponse profile,
    AppStartApplicationResponse application) {
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
    if (application == null) {
      throw new NullPointerException("Null application");
    }
    this.application = application;
  }

  @Override
  public AppStartProfileResponse profile() {
    return profile;
  }

  @Override
  public AppStartApplicationResponse application() {
    return application;
  }

  @Override
  public String toString() {
    return "AppStartFeatureResponse{"
        + "profile=" + profile
        + ", application=" + application
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppStartFeatureResponse) {
      AppStartFeatureResponse that = (AppStartFeatureResponse) o;
      return (this.profile.equals(that.profile()))
           && (this.application.equals(that.application()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1 and multiplying by 1000003 before each XOR makes field order matter: after the
    // first multiply h is 1000003, the profile hash is XORed in, and the result is multiplied
    // again, with int overflow wrapping silently.
    int h = 1;
    h *= 1000003;
    h ^= this.profile.hashCode();
    h *= 1000003;
    h ^= this.application.hashCode();
    return h;
  }
}
