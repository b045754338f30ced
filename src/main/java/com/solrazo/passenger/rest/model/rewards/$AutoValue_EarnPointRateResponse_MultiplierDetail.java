/*
 * Immutable pair of an optional taxi type id string and a double multiplier value, compared and
 * hashed field by field.
 */
package com.solrazo.passenger.rest.model.rewards;

abstract class $AutoValue_EarnPointRateResponse_MultiplierDetail extends EarnPointRateResponse.MultiplierDetail {

  private final String taxiTypeID;
  private final double value;

  $AutoValue_EarnPointRateResponse_MultiplierDetail(
      String taxiTypeID,
      double value) {
    this.taxiTypeID = taxiTypeID;
    this.value = value;
  }

  @Override
  public String taxiTypeID() {
    return taxiTypeID;
  }

  @Override
  public double value() {
    return value;
  }

  @Override
  public String toString() {
    return "MultiplierDetail{"
        + "taxiTypeID=" + taxiTypeID + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EarnPointRateResponse.MultiplierDetail) {
      EarnPointRateResponse.MultiplierDetail that = (EarnPointRateResponse.MultiplierDetail) o;
      // Values compare by bit pattern, so NaN matches NaN while 0.0 and -0.0 differ.
      return ((this.taxiTypeID == null) ? (that.taxiTypeID() == null) : this.taxiTypeID.equals(that.taxiTypeID()))
           && (Double.doubleToLongBits(this.value) == Double.doubleToLongBits(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (taxiTypeID == null) ? 0 : this.taxiTypeID.hashCode();
    h$ *= 1000003;
    // Example: value 2.0 has bits 0x4000000000000000, so after folding and narrowing to int,
    // 0x40000000 is XORed in.
    h$ ^= (Double.doubleToLongBits(this.value) >>> 32) ^ Double.doubleToLongBits(this.value);
    return h$;
  }

}
