/*
 * Value type holding one required fleet name. A null name is refused at construction, and equals,
 * hashCode and toString use only that name.
 */
package com.solrazo.passenger.rest.v3.models.response;

abstract class $$AutoValue_RideResponse_Fleet extends RideResponse.Fleet {

  private final String name;

  $$AutoValue_RideResponse_Fleet(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Fleet{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Fleet by its name() accessor, so two fleets with equal names compare equal.
    if (o instanceof RideResponse.Fleet) {
      RideResponse.Fleet that = (RideResponse.Fleet) o;
      return (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
