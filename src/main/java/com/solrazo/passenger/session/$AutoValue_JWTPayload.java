/*
 * Immutable JWTPayload holding the token's expiry and user id, with equals and hashCode based on
 * both values.
 */
package com.solrazo.passenger.session;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_JWTPayload extends JWTPayload {

  private final long expiry;
  private final String userId;

  $AutoValue_JWTPayload(
      long expiry,
      String userID) {
    this.expiry = expiry;
    this.userId = userID;
  }

  /**
   * These names map the fields to the JWT claims exp and sub.
   */
  @SerializedName(value = "exp")
  @Override
  public long getExpiry() {
    return expiry;
  }

  @SerializedName(value = "sub")
  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public String toString() {
    return "JWTPayload{"
        + "expiry=" + expiry + ", "
        + "userID=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JWTPayload) {
      JWTPayload that = (JWTPayload) o;
      // Compares through the other object's getters, so it matches any JWTPayload; a null userId
      // equals only another null userId.
      return (this.expiry == that.getExpiry())
          && ((this.userId == null) ? (that.getUserId() == null) : this.userId.equals(that.getUserId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit expiry into an int by XOR-ing its high and low halves, then mixes in
    // userId, keeping equal payloads equal in hash.
    h$ ^= (int) ((expiry >>> 32) ^ expiry);
    h$ *= 1000003;
    h$ ^= (userId == null) ? 0 : userId.hashCode();
    return h$;
  }

}
