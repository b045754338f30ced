/*
 * Keeps an outlet's point of interest as an id and a uuid string, an OutletLocation.Address and an
 * OutletLocation.Coordinate, each fixed at construction, and its equals and hashCode reach into
 * the nested address and coordinate through their own equals and hashCode, so a POI compares by
 * its whole tree of values.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the POI values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation_POI extends OutletLocation.POI {

  private final String id;
  private final String uuid;
  private final OutletLocation.Address address;
  private final OutletLocation.Coordinate coordinate;

  $$AutoValue_OutletLocation_POI(
      String id,
      String uuid,
      OutletLocation.Address address,
      OutletLocation.Coordinate coordinate) {
    this.id = id;
    this.uuid = uuid;
    this.address = address;
    this.coordinate = coordinate;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String uuid() {
    return uuid;
  }

  @Override
  public OutletLocation.Address address() {
    return address;
  }

  @Override
  public OutletLocation.Coordinate coordinate() {
    return coordinate;
  }

  @Override
  public String toString() {
    return "POI{"
        + "id=" + id + ", "
        + "uuid=" + uuid + ", "
        + "address=" + address + ", "
        + "coordinate=" + coordinate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutletLocation.POI) {
      OutletLocation.POI that = (OutletLocation.POI) o;
      // id and uuid are both compared, so two POIs sharing an id but not a uuid are different;
      // each null matches only null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
           && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.coordinate == null) ? (that.coordinate() == null) : this.coordinate.equals(that.coordinate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiply by 1000003 then XOR, with the address and coordinate hashes computed
    // by their own classes and 0 for any null.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (uuid == null) ? 0 : this.uuid.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (coordinate == null) ? 0 : this.coordinate.hashCode();
    return h;
  }

}
