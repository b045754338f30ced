/*
 * Stores the showSwitch, isRegistered and auth values of a HitchCheckDriverResponse immutably and
 * gives them value semantics through equals, hashCode and toString. The nested Builder collects
 * the same three properties, either set one by one or copied from an existing instance. Its
 * build() requires both booleans to be set, while auth may stay null.
 */
package com.solrazo.passenger.rest.model.hitch;

import java.util.ArrayList;

abstract class $$AutoValue_HitchCheckDriverResponse extends HitchCheckDriverResponse {

  private final boolean showSwitch;

  private final boolean isRegistered;

  private final ArrayList<HitchCheckDriverResponse.Auth> auth;

  $$AutoValue_HitchCheckDriverResponse(
      boolean showSwitch,
      boolean isRegistered,
      ArrayList<HitchCheckDriverResponse.Auth> auth) {
    this.showSwitch = showSwitch;
    this.isRegistered = isRegistered;
    this.auth = auth;
  }

  @Override
  public boolean getShowSwitch() {
    return showSwitch;
  }

  @Override
  public boolean getIsRegistered() {
    return isRegistered;
  }

  @Override
  public ArrayList<HitchCheckDriverResponse.Auth> getAuth() {
    return auth;
  }

  @Override
  public String toString() {
    return "HitchCheckDriverResponse{"
        + "showSwitch=" + showSwitch + ", "
        + "isRegistered=" + isRegistered + ", "
        + "auth=" + auth
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchCheckDriverResponse) {
      HitchCheckDriverResponse that = (HitchCheckDriverResponse) o;
      return ((this.showSwitch == that.getShowSwitch()))
           && ((this.isRegistered == that.getIsRegistered()))
           && ((this.auth == null) ? (that.getAuth() == null) : this.auth.equals(that.getAuth()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each property in turn with XOR and then multiplies by 1000003. 1231 and 1237 are the
    // values Boolean.hashCode gives for true and false, and a null auth contributes 0.
    int h1 = 1000003;
    h1 ^= (showSwitch ? 1231 : 1237);
    h1 *= 1000003;
    h1 ^= (isRegistered ? 1231 : 1237);
    h1 *= 1000003;
    h1 ^= (auth == null) ? 0 : auth.hashCode();
    return h1;
  }

  static final class Builder extends HitchCheckDriverResponse.Builder {
    /**
     * Boxed Boolean so that null can mark a property that was never set, which a primitive boolean
     * could not show.
     */
    private Boolean showSwitch;
    private Boolean isRegistered;
    private ArrayList<HitchCheckDriverResponse.Auth> auth;
    Builder() {
    }
    Builder(HitchCheckDriverResponse source) {
      this.showSwitch = source.getShowSwitch();
      this.isRegistered = source.getIsRegistered();
      this.auth = source.getAuth();
    }
    @Override
    public HitchCheckDriverResponse.Builder setShowSwitch(boolean showSwitch) {
      this.showSwitch = showSwitch;
      return this;
    }
    @Override
    public HitchCheckDriverResponse.Builder setIsRegistered(boolean isRegistered) {
      this.isRegistered = isRegistered;
      return this;
    }
    @Override
    public HitchCheckDriverResponse.Builder setAuth(ArrayList<HitchCheckDriverResponse.Auth> auth) {
      this.auth = auth;
      return this;
    }
    @Override
    public HitchCheckDriverResponse build() {
      // Gathers every unset required name before failing; with neither boolean set the message is
      // "Missing required properties: showSwitch isRegistered". auth has no check.
      String missing = "";
      if (this.showSwitch == null) {
        missing += " showSwitch";
      }
      if (this.isRegistered == null) {
        missing += " isRegistered";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HitchCheckDriverResponse(
          this.showSwitch,
          this.isRegistered,
          this.auth);
    }
  }

}
