/*
 * Holds one price quote for a service. serviceID and currency are required, the fixed flag and
 * discount are primitives, and the upper and lower bounds are optional boxed floats. The
 * constructor checks the two required references. equals and hashCode cover all six fields in the
 * same order.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.solrazo.passenger.rest.v3.models.Currency;

abstract class $$AutoValue_RideResponse_Quotes extends RideResponse.Quotes {

  private final String serviceID;

  private final Currency currency;

  private final boolean fixed;

  private final Float upperBound;

  private final Float lowerBound;

  private final float discount;

  $$AutoValue_RideResponse_Quotes(
      String serviceID,
      Currency currency,
      boolean fixed,
      Float upperBound,
      Float lowerBound,
      float discount) {
    if (serviceID == null) {
      throw new NullPointerException("Null serviceID");
    }
    this.serviceID = serviceID;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    // The bounds may be null, while fixed and discount are primitives and always hold a value.
    this.fixed = fixed;
    this.upperBound = upperBound;
    this.lowerBound = lowerBound;
    this.discount = discount;
  }

  @Override
  public String serviceID() {
    return serviceID;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  /**
   * Unlike the other accessors, this one is package-private, so only code in this package can read
   * the flag.
   */
  @Override
  boolean fixed() {
    return fixed;
  }

  @Override
  public Float upperBound() {
    return upperBound;
  }

  @Override
  public Float lowerBound() {
    return lowerBound;
  }

  @Override
  public float discount() {
    return discount;
  }

  @Override
  public String toString() {
    return "Quotes{"
        + "serviceID=" + serviceID + ", "
        + "currency=" + currency + ", "
        + "fixed=" + fixed + ", "
        + "upperBound=" + upperBound + ", "
        + "lowerBound=" + lowerBound + ", "
        + "discount=" + discount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RideResponse.Quotes) {
      RideResponse.Quotes that = (RideResponse.Quotes) o;
      // discount is compared by its bit pattern, so NaN equals NaN but 0.0f and -0.0f differ. This
      // keeps equals consistent with hashCode, which uses the same bits.
      return (this.serviceID.equals(that.serviceID()))
           && (this.currency.equals(that.currency()))
           && (this.fixed == that.fixed())
           && ((this.upperBound == null) ? (that.upperBound() == null) : this.upperBound.equals(that.upperBound()))
           && ((this.lowerBound == null) ? (that.lowerBound() == null) : this.lowerBound.equals(that.lowerBound()))
           && (Float.floatToIntBits(this.discount) == Float.floatToIntBits(that.discount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.serviceID.hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.fixed ? 1231 : 1237;
    h *= 1000003;
    h ^= (upperBound == null) ? 0 : this.upperBound.hashCode();
    h *= 1000003;
    h ^= (lowerBound == null) ? 0 : this.lowerBound.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(this.discount);
    return h;
  }

}
