/*
 * Stores a required alias and a bidding flag as a value object whose equality and hash depend on
 * both.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Candidate extends Candidate {

  private final String alias;

  private final boolean isBidding;

  /*package*/ $$AutoValue_Candidate(
      String alias,
      boolean isBidding) {
    if (alias == null) {
      throw new NullPointerException("Null alias");
    }
    this.alias = alias;
    this.isBidding = isBidding;
  }

  @Override
  public String alias() {
    return alias;
  }

  @Override
  public boolean isBidding() {
    return isBidding;
  }

  @Override
  public String toString() {
    return "Candidate{"
        + "alias=" + alias + ", "
        + "isBidding=" + isBidding
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Candidate) {
      Candidate that = (Candidate) o;
      // The alias is compared by String content and the flag by ==; any Candidate implementation
      // qualifies through its accessors.
      return (this.alias.equals(that.alias()))
           && (this.isBidding == that.isBidding());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.alias.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    h ^= this.isBidding ? 1231 : 1237;
    return h;
  }

}
