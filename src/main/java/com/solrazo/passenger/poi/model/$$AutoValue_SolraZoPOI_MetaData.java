/*
 * Stores the source and api strings of a MetaData value and gives it value semantics: the
 * accessors return the stored fields, toString prints both, and equals and hashCode combine the
 * two fields in the same order.
 */
package com.solrazo.passenger.poi.model;

/**
 * Compares through the accessors, so any SolraZoPOI.MetaData with equal source and api counts as
 * equal. Both values may be null.
 */
abstract class $$AutoValue_SolraZoPOI_MetaData extends SolraZoPOI.MetaData {

  private final String source;
  private final String api;

  $$AutoValue_SolraZoPOI_MetaData(
      String source,
      String api) {
    this.source = source;
    this.api = api;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String api() {
    return api;
  }

  @Override
  public String toString() {
    return "MetaData{"
        + "source=" + source + ", "
        + "api=" + api
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SolraZoPOI.MetaData) {
      SolraZoPOI.MetaData that = (SolraZoPOI.MetaData) o;
      // Each field is compared null-aware, so a null here matches only a null from the other
      // object's accessor.
      return (this.source == null ? that.source() == null : this.source.equals(that.source()))
           && (this.api == null ? that.api() == null : this.api.equals(that.api()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes field order matter. A null field adds 0, and
    // int overflow simply wraps.
    h *= 1000003;
    h ^= (source == null) ? 0 : this.source.hashCode();
    h *= 1000003;
    h ^= (api == null) ? 0 : this.api.hashCode();
    return h;
  }

}
