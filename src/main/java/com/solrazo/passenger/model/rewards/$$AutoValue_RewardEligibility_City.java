/*
 * Keeps a reward eligibility city as an int id and a name, fixed at construction.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the City values; every reference property may be null.
 */
abstract class $$AutoValue_RewardEligibility_City extends RewardEligibility.City {

  private final int id;
  private final String name;

  $$AutoValue_RewardEligibility_City(
      int id,
      String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "City{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardEligibility.City) {
      RewardEligibility.City that = (RewardEligibility.City) o;
      // The id is a primitive, so it is compared with == and cannot be null; only the name needs
      // the null check.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int id is XORed in directly as its own hash: with id 5, 1000003 XOR 5 gives 1000006
    // before the next multiply.
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
