/*
 * Immutable entry pairing an optional multiplier name with a required list of MultiplierDetail
 * values, used inside EarnPointRateResponse. Equality and hashing cover both fields, and the
 * constructor enforces that the list is present.
 */
package com.solrazo.passenger.rest.model.rewards;

import java.util.List;

abstract class $AutoValue_EarnPointRateResponse_EarnPointInfo extends EarnPointRateResponse.EarnPointInfo {

  private final String multiplierName;
  private final List<EarnPointRateResponse.MultiplierDetail> multiplierDetails;

  $AutoValue_EarnPointRateResponse_EarnPointInfo(
      String multiplierName,
      List<EarnPointRateResponse.MultiplierDetail> multiplierDetails) {
    this.multiplierName = multiplierName;
    // A null list throws NullPointerException, while an empty list is accepted; because of this
    // check, equals and hashCode call the list directly.
    if (multiplierDetails == null) {
      throw new NullPointerException("Null multiplierDetails");
    }
    this.multiplierDetails = multiplierDetails;
  }

  @Override
  public String multiplierName() {
    return multiplierName;
  }

  @Override
  public List<EarnPointRateResponse.MultiplierDetail> multiplierDetails() {
    return multiplierDetails;
  }

  @Override
  public String toString() {
    return "EarnPointInfo{"
        + "multiplierName=" + multiplierName + ", "
        + "multiplierDetails=" + multiplierDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EarnPointRateResponse.EarnPointInfo) {
      EarnPointRateResponse.EarnPointInfo that = (EarnPointRateResponse.EarnPointInfo) o;
      // Names compare null-safely, and lists compare element by element in order.
      return ((this.multiplierName == null) ? (that.multiplierName() == null) : this.multiplierName.equals(that.multiplierName()))
           && (this.multiplierDetails.equals(that.multiplierDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (multiplierName == null) ? 0 : this.multiplierName.hashCode();
    h$ *= 1000003;
    h$ ^= this.multiplierDetails.hashCode();
    return h$;
  }

}
