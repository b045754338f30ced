/*
 * Keeps an outlet address as a name, a single combined address string and a city, each fixed at
 * construction, with equals and hashCode covering the same three values so addresses compare by
 * value.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the Address values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation_Address extends OutletLocation.Address {

  private final String name;
  private final String combinedAddress;
  private final OutletLocation.City city;

  $$AutoValue_OutletLocation_Address(
      String name,
      String combinedAddress,
      OutletLocation.City city) {
    this.name = name;
    this.combinedAddress = combinedAddress;
    this.city = city;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String combinedAddress() {
    return combinedAddress;
  }

  @Override
  public OutletLocation.City city() {
    return city;
  }

  @Override
  public String toString() {
    return "Address{"
        + "name=" + name + ", "
        + "combinedAddress=" + combinedAddress + ", "
        + "city=" + city
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutletLocation.Address) {
      OutletLocation.Address that = (OutletLocation.Address) o;
      // Reads the other side through its accessors, so any OutletLocation.Address with matching
      // name, combined address and city is equal; null matches only null, and city equality is
      // decided by the city's own equals.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.combinedAddress == null) ? (that.combinedAddress() == null) : this.combinedAddress.equals(that.combinedAddress()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of multiply by 1000003 then XOR, in field order, with 0 for a null field.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (combinedAddress == null) ? 0 : this.combinedAddress.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    return h;
  }

}
