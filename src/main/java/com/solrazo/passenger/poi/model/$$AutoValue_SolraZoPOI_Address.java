/*
 * Immutable address of three strings, all optional. The constructor and Builder.build accept
 * nulls, equals and hashCode treat null as a value, and the Builder either copies an existing
 * address or collects the fields.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SolraZoPOI_Address extends SolraZoPOI.Address {

  private final String name;
  private final String combinedAddress;
  private final String combinedCity;

  $$AutoValue_SolraZoPOI_Address(
      String name,
      String combinedAddress,
      String combinedCity) {
    this.name = name;
    this.combinedAddress = combinedAddress;
    this.combinedCity = combinedCity;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * JSON key combined_address for this property; combinedCity below maps to combined_city the same
   * way, while name carries no annotation.
   */
  @SerializedName(value="combined_address")
  @Override
  public String combinedAddress() {
    return combinedAddress;
  }

  @SerializedName(value="combined_city")
  @Override
  public String combinedCity() {
    return combinedCity;
  }

  @Override
  public String toString() {
    return "Address{"
        + "name=" + name + ", "
        + "combinedAddress=" + combinedAddress + ", "
        + "combinedCity=" + combinedCity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any SolraZoPOI.Address with equal
    // properties is equal.
    if (o instanceof SolraZoPOI.Address) {
      SolraZoPOI.Address that = (SolraZoPOI.Address) o;
      // Each property is compared null-safely through the other object's accessors, so two
      // addresses with all three fields null are equal.
      return (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.combinedAddress == null ? that.combinedAddress() == null : this.combinedAddress.equals(that.combinedAddress()))
           && (this.combinedCity == null ? that.combinedCity() == null : this.combinedCity.equals(that.combinedCity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme over the three fields, with null counting as 0; an
    // all-null address hashes to 1000003 cubed after int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (combinedAddress == null) ? 0 : combinedAddress.hashCode();
    h *= 1000003;
    h ^= (combinedCity == null) ? 0 : combinedCity.hashCode();
    return h;
  }

  /**
   * Unlike SolraZoPOI.Builder, nothing is required here, so build never throws for missing values.
   */
  static final class Builder extends SolraZoPOI.Address.Builder {
    private String name;
    private String combinedAddress;
    private String combinedCity;
    Builder() {
    }
    /**
     * Copies all three properties from source so a modified address can be rebuilt.
     */
    Builder(SolraZoPOI.Address source) {
      this.name = source.name();
      this.combinedAddress = source.combinedAddress();
      this.combinedCity = source.combinedCity();
    }
    @Override
    public SolraZoPOI.Address.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public SolraZoPOI.Address.Builder setCombinedAddress(String combinedAddress) {
      this.combinedAddress = combinedAddress;
      return this;
    }
    @Override
    public SolraZoPOI.Address.Builder setCombinedCity(String combinedCity) {
      this.combinedCity = combinedCity;
      return this;
    }
    @Override
    public SolraZoPOI.Address build() {
      // Passes the current field values on without any checks.
      return new AutoValue_SolraZoPOI_Address(
          this.name,
          this.combinedAddress,
          this.combinedCity);
    }
  }

}
