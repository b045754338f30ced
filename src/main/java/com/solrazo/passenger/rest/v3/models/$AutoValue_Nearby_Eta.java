/*
 * Immutable ETA estimate made of three ints — max, min and quality — with value equality and a
 * Builder. Since all three are primitives, the constructor has nothing to check. equals and
 * hashCode therefore compare and mix the raw values. The Builder holds boxed Integers, which lets
 * build require that all three were set, even when a value is 0. Nothing here checks that min is
 * not greater than max.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $AutoValue_Nearby_Eta extends Nearby.Eta {

  private final int max;

  private final int min;

  private final int quality;

  $AutoValue_Nearby_Eta(
      int max,
      int min,
      int quality) {
    this.max = max;
    this.min = min;
    this.quality = quality;
  }

  @Override
  public int max() {
    return max;
  }

  @Override
  public int min() {
    return min;
  }

  @Override
  public int quality() {
    return quality;
  }

  @Override
  public String toString() {
    return "Eta{"
        + "max=" + max + ", "
        + "min=" + min + ", "
        + "quality=" + quality
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Nearby.Eta) {
      Nearby.Eta that = (Nearby.Eta) o;
      // All three are primitives, so == compares their values. Two estimates are equal only when
      // max, min and quality all match.
      return (this.max == that.max())
           && (this.min == that.min())
           && (this.quality == that.quality());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each int is xored in raw after a multiply by 1000003. For example, max 10, min 5, quality 0
    // xors in 10, then 5, then 0, in that order.
    int h = 1;
    h *= 1000003;
    h ^= max;
    h *= 1000003;
    h ^= min;
    h *= 1000003;
    h ^= quality;
    return h;
  }

  static final class Builder extends Nearby.Eta.Builder {
    /**
     * Boxed fields let null mean "not set", so an explicit 0 still counts as set.
     */
    private Integer max;
    private Integer min;
    private Integer quality;
    Builder() {
    }
    Builder(Nearby.Eta source) {
      this.max = source.max();
      this.min = source.min();
      this.quality = source.quality();
    }
    @Override
    public Nearby.Eta.Builder setMax(int max) {
      this.max = max;
      return this;
    }
    @Override
    public Nearby.Eta.Builder setMin(int min) {
      this.min = min;
      return this;
    }
    @Override
    public Nearby.Eta.Builder setQuality(int quality) {
      this.quality = quality;
      return this;
    }
    @Override
    public Nearby.Eta build() {
      // Missing names are collected in the order max, min, quality. Setting only min gives
      // "Missing required properties: max quality".
      String missing = "";
      if (this.max == null) {
        missing += " max";
      }
      if (this.min == null) {
        missing += " min";
      }
      if (this.quality == null) {
        missing += " quality";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three Integers are unboxed here, and the checks above ensure none of them is null.
      return new AutoValue_Nearby_Eta(
          this.max,
          this.min,
          this.quality);
    }
  }

}
