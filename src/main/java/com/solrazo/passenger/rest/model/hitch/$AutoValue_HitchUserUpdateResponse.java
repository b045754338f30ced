/*
 * Immutable value holder for a single nullable avatar string, with matching equals, hashCode and
 * toString and a small Builder that creates the concrete AutoValue_HitchUserUpdateResponse.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $AutoValue_HitchUserUpdateResponse extends HitchUserUpdateResponse {

  private final String avatar;

  $AutoValue_HitchUserUpdateResponse(
      String avatar) {
    this.avatar = avatar;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  @Override
  public String toString() {
    return "HitchUserUpdateResponse{"
        + "avatar=" + avatar
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through getAvatar(), so any HitchUserUpdateResponse implementation can match; two
    // null avatars are equal.
    if (o instanceof HitchUserUpdateResponse) {
      HitchUserUpdateResponse that = (HitchUserUpdateResponse) o;
      return ((this.avatar == null) ? (that.getAvatar() == null) : this.avatar.equals(that.getAvatar()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null avatar yields 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    return h;
  }

  static final class Builder extends HitchUserUpdateResponse.Builder {
    private String avatar;
    Builder() {
    }
    Builder(HitchUserUpdateResponse source) {
      this.avatar = source.getAvatar();
    }
    @Override
    public HitchUserUpdateResponse.Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }
    /**
     * No property is required, so this never throws, and the avatar may be null.
     */
    @Override
    public HitchUserUpdateResponse build() {
      return new AutoValue_HitchUserUpdateResponse(
          this.avatar);
    }
  }

}
