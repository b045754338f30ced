/*
 * Holds an immutable triple of name, avatar and token strings, none of which may be null. The
 * constructor enforces this, and equals and hashCode compare all three. The nested Builder
 * collects the values one at a time and reports every missing one at once before constructing
 * AutoValue_HitchFaceBookFriend.
 */
package com.solrazo.passenger.model;

abstract class $AutoValue_HitchFaceBookFriend extends HitchFaceBookFriend {

  private final String name;
  private final String avatar;
  private final String token;

  $AutoValue_HitchFaceBookFriend(
      String name,
      String avatar,
      String token) {
    // Nulls are checked in parameter order, so a null name is reported even when avatar is also
    // null.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String avatar() {
    return avatar;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public String toString() {
    return "HitchFaceBookFriend{"
        + "name=" + name + ", "
        + "avatar=" + avatar + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchFaceBookFriend) {
      HitchFaceBookFriend that = (HitchFaceBookFriend) o;
      // No null checks are needed because the constructor guarantees non-null fields. Any
      // HitchFaceBookFriend with the same three strings compares equal.
      return (this.name.equals(that.name()))
           && (this.avatar.equals(that.avatar()))
           && (this.token.equals(that.token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as equals order: multiply by 1000003, then XOR each string's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.avatar.hashCode();
    h *= 1000003;
    h ^= this.token.hashCode();
    return h;
  }

  static final class Builder extends HitchFaceBookFriend.Builder {
    private String name;
    private String avatar;
    private String token;
    Builder() {
    }
    /**
     * Copies from a built value, so all three are set and build succeeds unless a setter later
     * passes null.
     */
    Builder(HitchFaceBookFriend source) {
      this.name = source.name();
      this.avatar = source.avatar();
      this.token = source.token();
    }
    @Override
    public HitchFaceBookFriend.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public HitchFaceBookFriend.Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }
    @Override
    public HitchFaceBookFriend.Builder token(String token) {
      this.token = token;
      return this;
    }
    /**
     * Example: a builder with only name set throws IllegalStateException with Missing required
     * properties: avatar token.
     */
    @Override
    public HitchFaceBookFriend build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.avatar == null) {
        missing += " avatar";
      }
      if (this.token == null) {
        missing += " token";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HitchFaceBookFriend(
          this.name,
          this.avatar,
          this.token);
    }
  }

}
