/*
 * Pairs a required reward name with an integer points amount as a value object.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Reward extends Reward {

  private final String name;

  private final int points;

  /*package*/ $$AutoValue_Reward(
      String name,
      int points) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.points = points;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * Package-private, yet still part of equals, hashCode and toString.
   */
  @Override
  int points() {
    return points;
  }

  @Override
  public String toString() {
    return "Reward{"
        + "name=" + name + ", "
        + "points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Reward) {
      Reward that = (Reward) o;
      // Points compare by value with no range rules, so zero and negative amounts are ordinary
      // values.
      return (this.name.equals(that.name()))
           && (this.points == that.points());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // points is XOR-ed in directly after the name's hash is mixed.
    h ^= this.points;
    return h;
  }

}
