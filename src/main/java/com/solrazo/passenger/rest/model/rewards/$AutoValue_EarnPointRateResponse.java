/*
 * Immutable earn-rate response holding a point-to-point exchange rate as a double, a
 * point-to-currency rate kept as a string, and a required list of EarnPointInfo entries. It has no
 * builder, and the constructor rejects a null list. Equality and hashing compare the double by its
 * bit pattern.
 */
package com.solrazo.passenger.rest.model.rewards;

import java.util.List;

abstract class $AutoValue_EarnPointRateResponse extends EarnPointRateResponse {

  private final double pointToPointExchangeRate;
  private final String pointToCurrencyExchangeRate;
  private final List<EarnPointRateResponse.EarnPointInfo> pointEarnInfo;

  $AutoValue_EarnPointRateResponse(
      double pointToPointExchangeRate,
      String pointToCurrencyExchangeRate,
      List<EarnPointRateResponse.EarnPointInfo> pointEarnInfo) {
    this.pointToPointExchangeRate = pointToPointExchangeRate;
    this.pointToCurrencyExchangeRate = pointToCurrencyExchangeRate;
    // The list is required: an empty list is allowed, but a null one throws NullPointerException,
    // which lets equals and hashCode use it without null tests.
    if (pointEarnInfo == null) {
      throw new NullPointerException("Null pointEarnInfo");
    }
    this.pointEarnInfo = pointEarnInfo;
  }

  @Override
  public double pointToPointExchangeRate() {
    return pointToPointExchangeRate;
  }

  @Override
  public String pointToCurrencyExchangeRate() {
    return pointToCurrencyExchangeRate;
  }

  @Override
  public List<EarnPointRateResponse.EarnPointInfo> pointEarnInfo() {
    return pointEarnInfo;
  }

  @Override
  public String toString() {
    return "EarnPointRateResponse{"
        + "pointToPointExchangeRate=" + pointToPointExchangeRate + ", "
        + "pointToCurrencyExchangeRate=" + pointToCurrencyExchangeRate + ", "
        + "pointEarnInfo=" + pointEarnInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EarnPointRateResponse) {
      EarnPointRateResponse that = (EarnPointRateResponse) o;
      // Comparing bit patterns makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
      return (Double.doubleToLongBits(this.pointToPointExchangeRate) == Double.doubleToLongBits(that.pointToPointExchangeRate()))
           && ((this.pointToCurrencyExchangeRate == null) ? (that.pointToCurrencyExchangeRate() == null) : this.pointToCurrencyExchangeRate.equals(that.pointToCurrencyExchangeRate()))
           && (this.pointEarnInfo.equals(that.pointEarnInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The long is folded by XORing its high half into its low half, and the compound assignment
    // keeps only the low 32 bits; for 1.0 the bits are 0x3FF0000000000000, so 0x3FF00000 is mixed
    // in.
    h$ ^= (Double.doubleToLongBits(this.pointToPointExchangeRate) >>> 32) ^ Double.doubleToLongBits(this.pointToPointExchangeRate);
    h$ *= 1000003;
    h$ ^= (pointToCurrencyExchangeRate == null) ? 0 : this.pointToCurrencyExchangeRate.hashCode();
    h$ *= 1000003;
    h$ ^= this.pointEarnInfo.hashCode();
    return h$;
  }

}
