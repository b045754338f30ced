/*
 * Value class for a reward's unique code: both strings are fixed at construction, and equality and
 * the hash use both of them, so two instances with the same code and type can stand in for each
 * other as map or set keys.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the UserRewardUniqueCode values. code and type must not be null; the constructor throws
 * NullPointerException naming the first one that is.
 */
abstract class $$AutoValue_UserRewardUniqueCode extends UserRewardUniqueCode {

  private final String code;
  private final String type;

  $$AutoValue_UserRewardUniqueCode(
      String code,
      String type) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "UserRewardUniqueCode{"
        + "code=" + code + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UserRewardUniqueCode, not only this subclass, and compares through its
    // accessors.
    if (o instanceof UserRewardUniqueCode) {
      UserRewardUniqueCode that = (UserRewardUniqueCode) o;
      return (this.code.equals(that.code()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h by multiplying by 1000003 and then XOR-ing in that field's hash; int
    // overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.code.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

}
