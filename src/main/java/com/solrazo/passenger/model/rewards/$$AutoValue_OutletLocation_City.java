/*
 * Keeps an outlet city's id and name as strings fixed at construction, compared and hashed by
 * value.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the City values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation_City extends OutletLocation.City {

  private final String id;
  private final String name;

  $$AutoValue_OutletLocation_City(
      String id,
      String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public String id() {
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
    if (o instanceof OutletLocation.City) {
      OutletLocation.City that = (OutletLocation.City) o;
      // A null id or name equals only a null returned by the other city's accessor.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked case: with id and name both null, h becomes 1000003, XOR 0 leaves it, and 1000003 ×
    // 1000003 = 1000006000009 wraps in int arithmetic to -721379959, the hash returned.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

}
