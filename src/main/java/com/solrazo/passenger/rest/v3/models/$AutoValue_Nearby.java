/*
 * Immutable result of a nearby-driver lookup: the service IDs queried, the NearbyTaxiDriver list
 * found, and an optional Eta range, with a Builder. The constructor requires serviceIds and
 * drivers and allows a null eta. The Builder fails at build time instead, reporting every missing
 * required field together. equals and hashCode compare the two lists directly and guard only eta
 * against null.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;

import java.util.List;

abstract class $AutoValue_Nearby extends Nearby {

  private final List<Integer> serviceIds;

  private final List<NearbyTaxiDriver> drivers;

  private final Eta eta;

  $AutoValue_Nearby(
      List<Integer> serviceIds,
      List<NearbyTaxiDriver> drivers,
      Eta eta) {
    // serviceIds is checked before drivers. If both are null, the exception names only serviceIds.
    if (serviceIds == null) {
      throw new NullPointerException("Null serviceIds");
    }
    this.serviceIds = serviceIds;
    if (drivers == null) {
      throw new NullPointerException("Null drivers");
    }
    this.drivers = drivers;
    // eta is optional, for example when no estimate is available, and may stay null.
    this.eta = eta;
  }

  /**
   * The annotation gives serviceIDs as the serialized key, with ID in capitals.
   */
  @SerializedName(value = "serviceIDs")
  @Override
  public List<Integer> serviceIds() {
    return serviceIds;
  }

  @Override
  public List<NearbyTaxiDriver> drivers() {
    return drivers;
  }

  @Override
  public Eta eta() {
    return eta;
  }

  @Override
  public String toString() {
    return "Nearby{"
        + "serviceIds=" + serviceIds + ", "
        + "drivers=" + drivers + ", "
        + "eta=" + eta
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Nearby) {
      Nearby that = (Nearby) o;
      // List equality is element by element in order, so the same drivers in a different order
      // make two instances unequal.
      return (this.serviceIds.equals(that.serviceIds()))
           && (this.drivers.equals(that.drivers()))
           && ((this.eta == null) ? (that.eta() == null) : this.eta.equals(that.eta()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= serviceIds.hashCode();
    h *= 1000003;
    h ^= drivers.hashCode();
    h *= 1000003;
    h ^= (eta == null) ? 0 : eta.hashCode();
    return h;
  }

  static final class Builder extends Nearby.Builder {
    private List<Integer> serviceIds;
    private List<NearbyTaxiDriver> drivers;
    private Eta eta;
    Builder() {
    }
    /**
     * Starts a builder from an existing instance. The list objects are reused, not copied.
     */
    Builder(Nearby source) {
      this.serviceIds = source.serviceIds();
      this.drivers = source.drivers();
      this.eta = source.eta();
    }
    @Override
    public Nearby.Builder setServiceIds(List<Integer> serviceIds) {
      this.serviceIds = serviceIds;
      return this;
    }
    @Override
    public Nearby.Builder setDrivers(List<NearbyTaxiDriver> drivers) {
      this.drivers = drivers;
      return this;
    }
    @Override
    public Nearby.Builder setEta(Eta eta) {
      this.eta = eta;
      return this;
    }
    @Override
    public Nearby build() {
      // Each missing required field is appended in turn. With neither list set, the message is
      // "Missing required properties: serviceIds drivers", whereas the constructor would report
      // only the first one.
      String missing = "";
      if (this.serviceIds == null) {
        missing += " serviceIds";
      }
      if (this.drivers == null) {
        missing += " drivers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Nearby(
          this.serviceIds,
          this.drivers,
          this.eta);
    }
  }

}
