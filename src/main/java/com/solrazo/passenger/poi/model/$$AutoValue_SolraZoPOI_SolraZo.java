/*
 * Immutable wrapper for one int cityId, read from JSON key city_id, with a Builder that requires
 * cityId to be set.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SolraZoPOI_SolraZo extends SolraZoPOI.SolraZo {

  private final int cityId;

  $$AutoValue_SolraZoPOI_SolraZo(
      int cityId) {
    this.cityId = cityId;
  }

  @SerializedName(value="city_id")
  @Override
  public int cityId() {
    return cityId;
  }

  @Override
  public String toString() {
    return "SolraZo{"
        + "cityId=" + cityId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SolraZoPOI.SolraZo) {
      SolraZoPOI.SolraZo that = (SolraZoPOI.SolraZo) o;
      return (this.cityId == that.cityId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For cityId 5 the hash is 1000003 ^ 5 = 1000006.
    h ^= this.cityId;
    return h;
  }

  static final class Builder extends SolraZoPOI.SolraZo.Builder {
    /**
     * Boxed Integer, so an unset value stays null and can be told apart from a real cityId of 0.
     */
    private Integer cityId;
    Builder() {
    }
    Builder(SolraZoPOI.SolraZo source) {
      this.cityId = source.cityId();
    }
    @Override
    public SolraZoPOI.SolraZo.Builder setCityId(int cityId) {
      this.cityId = cityId;
      return this;
    }
    @Override
    public SolraZoPOI.SolraZo build() {
      String missing = "";
      // Fails with Missing required properties: cityId when setCityId was never called; setCityId
      // takes an int, so once it is called the field cannot be null.
      if (this.cityId == null) {
        missing += " cityId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SolraZoPOI_SolraZo(
          this.cityId);
    }
  }

}
