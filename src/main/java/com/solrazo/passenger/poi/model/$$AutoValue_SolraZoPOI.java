/*
 * Immutable point-of-interest value with eight properties, of which only id must be non-null. The
 * constructor and Builder.build both enforce that rule. equals and hashCode cover every property
 * in the same order. Builder lets callers set values one at a time, or copy an existing instance,
 * before building the concrete AutoValue_SolraZoPOI.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SolraZoPOI extends SolraZoPOI {

  private final String id;
  private final SolraZoPOI.Address address;
  private final SolraZoPOI.LatLong latlng;
  private final SolraZoPOI.MetaData metadata;
  private final SolraZoPOI.SolraZo solrazo;
  /**
   * Boxed Double, so an absent distance stays null rather than becoming 0.0.
   */
  private final Double distanceBetween;
  private final String icon;
  private final String type;

  $$AutoValue_SolraZoPOI(
      String id,
      SolraZoPOI.Address address,
      SolraZoPOI.LatLong latlng,
      SolraZoPOI.MetaData metadata,
      SolraZoPOI.SolraZo solrazo,
      Double distanceBetween,
      String icon,
      String type) {
    // Rejects a null id even when callers bypass the Builder, which guarantees a non-null receiver
    // for id.equals and id.hashCode below.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.address = address;
    this.latlng = latlng;
    this.metadata = metadata;
    this.solrazo = solrazo;
    this.distanceBetween = distanceBetween;
    this.icon = icon;
    this.type = type;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public SolraZoPOI.Address address() {
    return address;
  }

  @Override
  public SolraZoPOI.LatLong latlng() {
    return latlng;
  }

  @Override
  public SolraZoPOI.MetaData metadata() {
    return metadata;
  }

  @Override
  public SolraZoPOI.SolraZo solrazo() {
    return solrazo;
  }

  /**
   * Names the JSON key distance_between for this property; the other accessors carry no such
   * annotation.
   */
  @SerializedName(value="distance_between")
  @Override
  public Double distanceBetween() {
    return distanceBetween;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    // String concatenation prints an unset property as null.
    return "SolraZoPOI{"
        + "id=" + id + ", "
        + "address=" + address + ", "
        + "latlng=" + latlng + ", "
        + "metadata=" + metadata + ", "
        + "solrazo=" + solrazo + ", "
        + "distanceBetween=" + distanceBetween + ", "
        + "icon=" + icon + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any SolraZoPOI with equal properties is
    // equal.
    if (o instanceof SolraZoPOI) {
      SolraZoPOI that = (SolraZoPOI) o;
      // id needs no null guard because the constructor forbids null; the other seven properties
      // treat two nulls as equal. distanceBetween uses Double.equals, so 0.0 and -0.0 differ while
      // NaN equals NaN.
      return (this.id.equals(that.id()))
           && (this.address == null ? that.address() == null : this.address.equals(that.address()))
           && (this.latlng == null ? that.latlng() == null : this.latlng.equals(that.latlng()))
           && (this.metadata == null ? that.metadata() == null : this.metadata.equals(that.metadata()))
           && (this.solrazo == null ? that.solrazo() == null : this.solrazo.equals(that.solrazo()))
           && (this.distanceBetween == null ? that.distanceBetween() == null : this.distanceBetween.equals(that.distanceBetween()))
           && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
           && (this.type == null ? that.type() == null : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one property's hash, with null counting as
    // 0, so the result follows property order and agrees with equals; int overflow wraps. With
    // only id set, h is (1000003 ^ id.hashCode()) multiplied by 1000003 seven more times.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (latlng == null) ? 0 : latlng.hashCode();
    h *= 1000003;
    h ^= (metadata == null) ? 0 : metadata.hashCode();
    h *= 1000003;
    h ^= (solrazo == null) ? 0 : solrazo.hashCode();
    h *= 1000003;
    h ^= (distanceBetween == null) ? 0 : distanceBetween.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : icon.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    return h;
  }

  /**
   * Mutable builder whose fields all start null; setters accept any value, including null, and
   * validation waits until build.
   */
  static final class Builder extends SolraZoPOI.Builder {
    private String id;
    private SolraZoPOI.Address address;
    private SolraZoPOI.LatLong latlng;
    private SolraZoPOI.MetaData metadata;
    private SolraZoPOI.SolraZo solrazo;
    private Double distanceBetween;
    private String icon;
    private String type;
    Builder() {
    }
    /**
     * Copies every property from source, so building without further setter calls yields an
     * instance equal to source.
     */
    Builder(SolraZoPOI source) {
      this.id = source.id();
      this.address = source.address();
      this.latlng = source.latlng();
      this.metadata = source.metadata();
      this.solrazo = source.solrazo();
      this.distanceBetween = source.distanceBetween();
      this.icon = source.icon();
      this.type = source.type();
    }
    @Override
    public SolraZoPOI.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setAddress(SolraZoPOI.Address address) {
      this.address = address;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setLatlng(SolraZoPOI.LatLong latlng) {
      this.latlng = latlng;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setMetadata(SolraZoPOI.MetaData metadata) {
      this.metadata = metadata;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setSolrazo(SolraZoPOI.SolraZo solrazo) {
      this.solrazo = solrazo;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setDistanceBetween(Double distanceBetween) {
      this.distanceBetween = distanceBetween;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setIcon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public SolraZoPOI.Builder setType(String type) {
      this.type = type;
      return this;
    }
    @Override
    public SolraZoPOI build() {
      // missing collects the names of unset required properties; only id is checked, so the
      // message reads Missing required properties: id.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The new instance takes the current values, and later setter calls on this builder do not
      // change it.
      return new AutoValue_SolraZoPOI(
          this.id,
          this.address,
          this.latlng,
          this.metadata,
          this.solrazo,
          this.distanceBetween,
          this.icon,
          this.type);
    }
  }

}
